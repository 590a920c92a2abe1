package pelu.tfc.helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.CitaBean;
import pelu.tfc.bean.HorariBean;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Usuari;
import pelu.tfc.utils.ConfigValues;
import pelu.tfc.utils.Utilities;

public class CitaHelper extends GenericHelper {
	
	/**
	 * Creates and returns a Cita
	 * @return
	 */
	public static Cita crear() {
		Cita cita = new Cita();
		cita.setClient(new Usuari());
		cita.setPerruquer(new Usuari());
		return cita;
	}
	
	public static Cita guardar(Cita cita) {
		if (!persist(cita)) {
			return null;
		}
		return cita;
	}
	
	/**
	 * Persist Cita info. A Cita that already has a Venda is returned unchanged; a missing one gives null.
	 * @param cita
	 * @return
	 */
	public static Cita guardar(CitaBean cita) {
		Cita citaObj;
		if(cita.getId()==null){
			citaObj = new Cita();
		}else{
			citaObj = get(cita.getId());
			if(citaObj == null || citaObj.getVenda()!=null){
				return citaObj;
			}
		}
		citaObj.setId(cita.getId());
		citaObj.setData(cita.getData());
		citaObj.setClient(UsuariHelper.get(cita.getClientLogin()));
		citaObj.setPerruquer(UsuariHelper.get(cita.getPerruquerLogin()));
		citaObj.setDescripcio(cita.getDescripcio());
		citaObj.setVenda(cita.getVenda());
		if (!persist(citaObj)) {
			return null;
		}
		return citaObj;
	}
	
	/**
	 * Delete a Cita if not assigned (Venda null)
	 * @param idCita
	 * @return
	 */
	public static boolean esborrar(Long idCita) {
		Cita cita = get(idCita);
		if (cita != null && cita.getVenda()==null) {
			return delete(cita);
		}
		return false;
	}
	
	/**
	 * Searchs Cites with a date range, a Client and a Perruquer
	 * @param dataInici
	 * @param dataFi
	 * @param idClient
	 * @param idPerruquer
	 * @return List of Cita
	 */
	@SuppressWarnings("unchecked")
	public static List<Cita> buscar(Date dataInici, Date dataFi,String idClient, String idPerruquer) {
		HashMap<String, Date> startdate = null;
		HashMap<String, Date> enddate = null;
		if (dataInici != null) {
			startdate = new HashMap<String, Date>();
			startdate.put("data", dataInici);
		}
		if (dataFi != null) {
			enddate = new HashMap<String, Date>();
			enddate.put("data", dataFi);
		}
		HashMap<String, Object> equals = null;
		if ((idClient != null && !"".equals(idClient))||(idPerruquer != null && !"".equals(idPerruquer))) {
			equals = new HashMap<String, Object>();
			if (idClient != null && !"".equals(idClient)){
				equals.put("client.login", idClient);
			}
			if (idPerruquer != null && !"".equals(idPerruquer)){
				equals.put("perruquer.login", idPerruquer);
			}
		}
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("data", "asc");
		List<Cita> search = (List<Cita>) ptDao.find(Cita.class, startdate, enddate, null, equals, null, null, null, null, orders);
		return search;
	}
	
	/**
	 * Get Cita with id
	 * @param id
	 * @return Cita
	 */
	public static Cita get(Long id){
		Cita cita = (Cita) get(Cita.class,id);
		return cita;
	}
	
	/**
	 * Get the Cita whose field Venda has the given venda id
	 * @param idVenda
	 * @return Cita, or null if none is found
	 */
	@SuppressWarnings("unchecked")
	public static Cita getByVenda(Long idVenda){
		HashMap<String, Object> equals = new HashMap<String, Object>();
		equals.put("venda", idVenda);
		List<Cita> search = (List<Cita>) ptDao.find(Cita.class, null, null, null, equals, null, null, null, null, null);
		if(search!=null && search.size()>0 && search.get(0)!=null){
			return search.get(0);
		}
		return null;
	}
	
	/**
	 * Returns all the dates of the week that date is in. Starts on monday at 8:00 and finishes on sunday at 20:00.
	 * @param data
	 * @return List<Date> The list of the seven dates of the week
	 */
	public static List<Date> retornaDatesSetmana(Date data) {
		List<Date> dates = new ArrayList<Date>();
		
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);
		cal.set(Calendar.HOUR_OF_DAY, 8);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		int lunes = 0;
		int day = cal.get(Calendar.DAY_OF_WEEK);
		
		if (day != 1) {
			lunes = ((day - 2) * -1);
		} else {
			lunes = (7 + (day - 2)) * -1;
		}
		cal.add(Calendar.DAY_OF_YEAR, lunes);
		dates.add(cal.getTime());
		for (int i = 1; i < 7; i++) {
			cal.add(Calendar.DAY_OF_YEAR, 1);
			if(i==6){
				cal.set(Calendar.HOUR_OF_DAY, 20);
			}
			dates.add(cal.getTime());
		}
		
		return dates;
	}
	
	/**
	 * Sets Cites in the correspondent horari
	 * @param dates
	 * @param cites
	 * @return List<HorariBean>
	 */
	public static List<HorariBean> generaCalendari(List<Date> dates,
			List<Cita> cites) {
		String[] horalist = ConfigValues.HORARIS;
		Integer[] horasminuts = new Integer[]{new Integer(0),new Integer(0)};
		int length = horalist.length;
		int datesLength = dates.size();
		int citesLength = cites.size();
		List<HorariBean> horaris = new ArrayList<HorariBean>();
		
		for (int i = 0; i < length; i++) {
			horasminuts = Utilities.getHoraMinuts(horalist[i]);
			for (int j = 0; j < datesLength; j++) {
				HorariBean hbean = new HorariBean();
				hbean.setHora(horalist[i]);
				GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(dates.get(j));
				cal.set(Calendar.HOUR_OF_DAY, horasminuts[0].intValue());
				cal.set(Calendar.MINUTE, horasminuts[1].intValue());
				hbean.setData(cal.getTime());
				hbean.setCites(new ArrayList<Cita>());
				for (int k = 0; k < citesLength; k++) {
					Cita cita = cites.get(k);
					GregorianCalendar citaData = new GregorianCalendar();
					citaData.setTime(cita.getData());
					
					if(citaData.get(Calendar.DATE)==cal.get(Calendar.DATE) && 
					   citaData.get(Calendar.MONTH)==cal.get(Calendar.MONTH)	&&
					   citaData.get(Calendar.YEAR)==cal.get(Calendar.YEAR)	&& 
					   citaData.get(Calendar.HOUR_OF_DAY)==cal.get(Calendar.HOUR_OF_DAY)	&&
					   citaData.get(Calendar.MINUTE)==cal.get(Calendar.MINUTE)){
						hbean.getCites().add(cita);
					}
				}
				horaris.add(hbean);
			}
		}
		return horaris;
	}

}
