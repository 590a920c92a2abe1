/*
 * Builds, saves, deletes, loads and searches Venda records, handing persistence to a shared
 * VendaDao and to the inherited ptDao and get helpers. The search methods turn optional dates and
 * logins into filter maps. A null map or an empty login means no filter, and contar applies the
 * same filters as buscar. The historic methods run a services query and a products query and merge
 * the rows by sale id into HistoricCitaBean objects. They sort the result, then either page it in
 * memory or return its size.
 */
package pelu.tfc.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelu.tfc.bean.HistoricCitaBean;
import pelu.tfc.bean.HistoricCitaComparator;
import pelu.tfc.bean.Paginacio;
import pelu.tfc.bean.ProducteItemBean;
import pelu.tfc.bean.ServeiItemBean;
import pelu.tfc.bean.VendaBean;
import pelu.tfc.dao.VendaDao;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Usuari;
import pelu.tfc.model.Venda;

public class VendaHelper extends GenericHelper{

	/**
	 * A single instance, created when the class loads, serves every static method.
	 */
	private static VendaDao vendaDao = new VendaDao();

	/**
	 * Crea una nova entitat Venda amb el client i perruquer relacionats
	 * inicialment i amb la data d'avui
	 * @return
	 */
	public static Venda crear() {
		// Client and perruquer start as empty Usuari objects rather than null, so code that fills
		// their fields on a new sale finds an object there.
		Venda v = new Venda();
		v.setClient(new Usuari());
		v.setPerruquer(new Usuari());
		v.setData(new Date());
		return v;
	}

	/**
	 * Crea una nova entitat Venda amb el client, perruquer i data
	 * de la cita
	 * @param c
	 * @return Venda
	 */
	public static Venda crear(Cita c) {
		// The sale keeps the same Usuari and Date objects that the cita holds, not copies, so a
		// change to one shows through the other.
		Venda v = new Venda();
		v.setClient(c.getClient());
		v.setPerruquer(c.getPerruquer());
		v.setData(c.getData());
		return v;
	}

	/**
	 * Guarda la venda relacionada amb la cita indicada, si n'hi ha.
	 * @param v
	 * @param idCita
	 * @return
	 */
	public static Venda guardar(VendaBean v, Long idCita) {
		// With no idCita the DAO receives a null Cita, so the sale is saved without being tied to
		// an appointment.
		Cita c = null;
		if(idCita != null)
			c = CitaHelper.get(idCita);
		return vendaDao.save(v, c);
	}

	/**
	 * Esborra la venda amb id generic
	 * @param id
	 */
	public static boolean esborrar(Long id) {
		// Starts true, so an id with no stored sale counts as success and no delete is attempted.
		boolean result = true;
		Venda v = get(id);
		// The cita that points at this sale is fetched first so it can be handed to delete
		// together with the sale.
		Cita c = CitaHelper.getByVenda(id);
		if (v != null) {
			result = vendaDao.delete(v, c);
		}
		return result; 
	}

	/**
	 * Retorna la venda amb id proporcionat
	 * @param id
	 * @return
	 */
	public static Venda get(Long id){
		Venda v = (Venda)get(Venda.class, id);
		return v;
	}

	/**
	 * Lists sales newest first, filtered by an optional date range and by client and perruquer
	 * login. Each date bound goes in its own map keyed by the property data, and a null bound
	 * leaves its map null. A null or empty id adds no equality entry, and when both ids are
	 * missing the equality map stays null. paginacio is passed straight to the DAO.
	 */
	@SuppressWarnings("unchecked")
	public static List<Venda> buscar(Date dataInici, Date dataFi, String idClient, String idPerruquer, Paginacio paginacio){
		//Date
		HashMap<String, Date> startdate = null;
		HashMap<String, Date> enddate = null;
		if(dataInici != null) {
			startdate = new HashMap<String, Date>();
			startdate.put("data", dataInici);
		}
		if(dataFi != null) {
			enddate = new HashMap<String, Date>();
			enddate.put("data", dataFi);
		}
		//Eq
		HashMap<String, Object> equals = null;
		if((idClient != null && !"".equals(idClient)) || (idPerruquer != null && !"".equals(idPerruquer))) {
			equals = new HashMap<String, Object>();
			if(idClient != null && !"".equals(idClient)) {
				equals.put("client.login", idClient);
			}
			if(idPerruquer != null && !"".equals(idPerruquer)) {
				equals.put("perruquer.login", idPerruquer);
			}
		}
		//Order
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("data", "desc");
		List<Venda> search = (List<Venda>) ptDao.find(Venda.class, startdate, enddate, null, equals, null, null, null, paginacio, orders);
		return search;
	}

	/**
	 * Counts what buscar would list for the same arguments, with identical filter maps but no
	 * ordering or paging. Any filter change in buscar must be mirrored here, or page counts and
	 * lists will disagree.
	 */
	public static int contar(Date dataInici, Date dataFi, String idClient, String idPerruquer) {
		//Date
		HashMap<String, Date> startdate = null;
		HashMap<String, Date> enddate = null;
		if(dataInici != null) {
			startdate = new HashMap<String, Date>();
			startdate.put("data", dataInici);
		}
		if(dataFi != null) {
			enddate = new HashMap<String, Date>();
			enddate.put("data", dataFi);
		}
		//Eq
		HashMap<String, Object> equals = null;
		if((idClient != null && !"".equals(idClient)) || (idPerruquer != null && !"".equals(idPerruquer))) {
			equals = new HashMap<String, Object>();
			if(idClient != null && !"".equals(idClient)) {
				equals.put("client.login", idClient);
			}
			if(idPerruquer != null && !"".equals(idPerruquer)) {
				equals.put("perruquer.login", idPerruquer);
			}
		}
		int search = ptDao.count(Venda.class, startdate, enddate, null, equals, null, null, null, null);
		return search;
	}
	
	/**
	 * Busca l'historic de vendes dins de l'interval de dates proporcionat,
	 * agrupant per venda els serveis i els productes obtinguts en dues queries
	 * @param dataInici
	 * @param dataFi
	 * @param idClient
	 * @param idPerruquer
	 * @param paginacio
	 * @return llista d'HistoricCitaBean
	 */
	@SuppressWarnings("unchecked")
	public static List<HistoricCitaBean> buscarHistoric(Date dataInici, Date dataFi, String idClient, String idPerruquer, Paginacio paginacio) {
		// Stays empty unless a row is found, so no matches gives an empty list.
		List<HistoricCitaBean> resultList = new ArrayList<HistoricCitaBean>();
		//1ra query de serveis
		List servicesList = vendaDao.findHistoricServeis(dataInici, dataFi, idClient, idPerruquer);
		//2a query productes
		List productsList = vendaDao.findHistoricProductes(dataInici, dataFi, idClient, idPerruquer);
		int serLength = servicesList.size();
		int prodLength = productsList.size();
		
		Map<Long, HistoricCitaBean> mapResult = new HashMap<Long, HistoricCitaBean>();
		for(int i=0; i<serLength; i++) {
			// Each row is an Object[] read by position: 0 sale id, 1 date, 2 client, 3 perruquer,
			// 4 quantitat, 5 item name, 6 units. A query returning other types makes these casts
			// throw ClassCastException.
			Object[] result = (Object[])servicesList.get(i);
			Long id = (Long)result[0];
			HistoricCitaBean bean;
			// A sale with several services yields several rows. The first row creates the bean
			// with the sale header and later rows only append a service, so rows (7, Tall, 1) and
			// (7, Tint, 1) give one bean 7 with two services.
			if(mapResult.containsKey(id)) {
				bean = mapResult.get(id);
				if(bean.getServeis() == null) bean.setServeis(new ArrayList<ServeiItemBean>());
				ServeiItemBean s = new ServeiItemBean();
				s.setNom((String)result[5]);
				s.setUnitats((Integer)result[6]);
				bean.getServeis().add(s);
			} else {
				bean = new HistoricCitaBean();
				bean.setId(id);
				bean.setData((Date)result[1]);
				bean.setClient((Usuari)result[2]);
				bean.setPerruquer((Usuari)result[3]);
				bean.setQuantitat((Float)result[4]);
				bean.setServeis(new ArrayList<ServeiItemBean>());
				ServeiItemBean s = new ServeiItemBean();
				s.setNom((String)result[5]);
				s.setUnitats((Integer)result[6]);
				bean.getServeis().add(s);	
			}
			mapResult.put(id, bean);
		}
		for(int i=0; i<prodLength; i++) {
			Object[] result = (Object[])productsList.get(i);
			Long id = (Long)result[0];
			HistoricCitaBean bean;
			// Products join beans already built from services. A sale with only product rows is
			// created here without setServeis being called, and a sale with only service rows
			// never gets setProductes.
			if(mapResult.containsKey(id)) {
				bean = mapResult.get(id);
				if(bean.getProductes() == null) bean.setProductes(new ArrayList<ProducteItemBean>());
				ProducteItemBean p = new ProducteItemBean();
				p.setNom((String)result[5]);
				p.setUnitats((Integer)result[6]);
				bean.getProductes().add(p);
			} else {
				bean = new HistoricCitaBean();
				bean.setId(id);
				bean.setData((Date)result[1]);
				bean.setClient((Usuari)result[2]);
				bean.setPerruquer((Usuari)result[3]);
				bean.setQuantitat((Float)result[4]);
				bean.setProductes(new ArrayList<ProducteItemBean>());
				ProducteItemBean p = new ProducteItemBean();
				p.setNom((String)result[5]);
				p.setUnitats((Integer)result[6]);
				bean.getProductes().add(p);	
			}
			mapResult.put(id, bean);
		}
		//Ordenem els resultats
		if(mapResult != null && mapResult.size() > 0) {
			resultList = new ArrayList<HistoricCitaBean>(mapResult.values());
			// HashMap values come in no defined order, so this sort is what gives the list, and
			// the pages cut from it, their sequence.
			Collections.sort(resultList, new HistoricCitaComparator());
		}
		// Paging is done in memory after loading every row, and fi is a row count. For example,
		// inici 10, fi 10 and 15 results return elements 10 to 14. The returned subList is a view
		// backed by resultList.
		if(paginacio != null && paginacio.getInici() >= 0 && resultList.size() > paginacio.getInici())
			return resultList.subList(paginacio.getInici(), Math.min(paginacio.getInici() + paginacio.getFi(), resultList.size()));
		// Reached when there is no paging, when inici is negative, or when inici is at or past the
		// end. In that last case the whole list is returned rather than an empty page.
		return resultList;
	}
	
	/**
	 * Conta el nombre de vendes que hi ha dins del buscarHistoric
	 * @param dataInici
	 * @param dataFi
	 * @param idClient
	 * @param idPerruquer
	 * @return
	 */
	public static int countHistoric(Date dataInici, Date dataFi, String idClient, String idPerruquer) {
		// Counts the distinct sale ids found by either historic query, using the same merge as
		// buscarHistoric but without paging. For example, service rows for sales 1, 1 and 2 plus
		// product rows for 2 and 3 give a count of 3.
		List<HistoricCitaBean> resultList = new ArrayList<HistoricCitaBean>();
		//1ra query de serveis
		List servicesList = vendaDao.findHistoricServeis(dataInici, dataFi, idClient, idPerruquer);
		//2a query productes
		List productsList = vendaDao.findHistoricProductes(dataInici, dataFi, idClient, idPerruquer);
		int serLength = servicesList.size();
		int prodLength = productsList.size();
		
		Map<Long, HistoricCitaBean> mapResult = new HashMap<Long, HistoricCitaBean>();
		for(int i=0; i<serLength; i++) {
			Object[] result = (Object[])servicesList.get(i);
			Long id = (Long)result[0];
			HistoricCitaBean bean;
			if(mapResult.containsKey(id)) {
				bean = mapResult.get(id);
				if(bean.getServeis() == null) bean.setServeis(new ArrayList<ServeiItemBean>());
				ServeiItemBean s = new ServeiItemBean();
				s.setNom((String)result[5]);
				s.setUnitats((Integer)result[6]);
				bean.getServeis().add(s);
			} else {
				bean = new HistoricCitaBean();
				bean.setId(id);
				bean.setData((Date)result[1]);
				bean.setClient((Usuari)result[2]);
				bean.setPerruquer((Usuari)result[3]);
				bean.setQuantitat((Float)result[4]);
				bean.setServeis(new ArrayList<ServeiItemBean>());
				ServeiItemBean s = new ServeiItemBean();
				s.setNom((String)result[5]);
				s.setUnitats((Integer)result[6]);
				bean.getServeis().add(s);	
			}
			mapResult.put(id, bean);
		}
		for(int i=0; i<prodLength; i++) {
			Object[] result = (Object[])productsList.get(i);
			Long id = (Long)result[0];
			HistoricCitaBean bean;
			if(mapResult.containsKey(id)) {
				bean = mapResult.get(id);
				if(bean.getProductes() == null) bean.setProductes(new ArrayList<ProducteItemBean>());
				ProducteItemBean p = new ProducteItemBean();
				p.setNom((String)result[5]);
				p.setUnitats((Integer)result[6]);
				bean.getProductes().add(p);
			} else {
				bean = new HistoricCitaBean();
				bean.setId(id);
				bean.setData((Date)result[1]);
				bean.setClient((Usuari)result[2]);
				bean.setPerruquer((Usuari)result[3]);
				bean.setQuantitat((Float)result[4]);
				bean.setProductes(new ArrayList<ProducteItemBean>());
				ProducteItemBean p = new ProducteItemBean();
				p.setNom((String)result[5]);
				p.setUnitats((Integer)result[6]);
				bean.getProductes().add(p);	
			}
			mapResult.put(id, bean);
		}
		//Ordenem els resultats
		if(mapResult != null && mapResult.size() > 0) {
			resultList = new ArrayList<HistoricCitaBean>(mapResult.values());
			Collections.sort(resultList, new HistoricCitaComparator());
		}
		return resultList.size();
	}
}
