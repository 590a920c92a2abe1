package pelu.tfc.action.cites;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.bean.CommonFilters;
import pelu.tfc.bean.HorariBean;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.utils.Utilities;

/**
 * Class to list the appointments of reservered by the client, perruquer and
 * Encargat users
 * 
 
 */
public class LlistarCitesAction extends GenericAction {

	private CommonFilters filtres = new CommonFilters();
	private List<Cita> cites = new ArrayList<Cita>();
	private List<Date> dates = new ArrayList<Date>();
	private List<HorariBean> horaris = new ArrayList<HorariBean>();
	private Date data_anterior;
	private Date data_posterior;
	private Date datapaginacio;

	/**
	 * Gets the roles authorized to run this action
	 * 
	 * @return The list of roles authorized
	 */
	@Override
	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add(ENCARREGAT);
		l.add(PERRUQUER);
		l.add(CLIENT);
		return l;
	}

	/**
	 * Method that gets the appointments reservered by an user
	 * 
	 * @return Always returns success
	 */
	@Override
	public String _execute() {

		String rol = this.getAuthusuari().getRol();

		// filtering parameters
		Date dataFiltrada = new Date();
		if (datapaginacio != null) {
			dataFiltrada = datapaginacio;
		} else if (filtres.getData() != null && !"".equals(filtres.getData())) {
			dataFiltrada = filtres.getData();
		}

		// Gets the dates of the week of the filtered date
		dates = CitaHelper.retornaDatesSetmana(dataFiltrada);
		data_anterior = Utilities.getLastDay(dates.get(0));
		data_posterior = Utilities.getNextDay(dates.get(6));

		// Obtains the appointments of the week.
		if (rol.equals(ENCARREGAT)) {

			// Gets the Perruquer an Encargat users to the select list
			String[] rols = { PERRUQUER, ENCARREGAT };
			filtres.setClients(UsuariHelper.buscar(CLIENT, null, true, null));
			if (filtres.getPerruquers() == null) {
				filtres.setPerruquers(UsuariHelper.buscar(rols, null, true,
						null));
			}
			cites = CitaHelper.buscar(dates.get(0), dates.get(6),
					filtres.getIdClient(), filtres.getIdPerruquer());
		} else if (rol.equals(PERRUQUER)) {
			filtres.setClients(UsuariHelper.buscar(CLIENT, null, true, null));
			cites = CitaHelper.buscar(dates.get(0), dates.get(6),
					filtres.getIdClient(), this.getAuthusuari().getLogin());
		} else if (rol.equals(CLIENT)) {
			cites = CitaHelper.buscar(dates.get(0), dates.get(6), this
					.getAuthusuari().getLogin(), null);
		}

		// Generates the shedule of the week
		horaris = CitaHelper.generaCalendari(dates, cites);
		return "success";
	}

	/**
	 * Gets the filter data
	 * 
	 * @return Data of the filters
	 */
	public CommonFilters getFiltres() {
		return filtres;
	}

	/**
	 * Sets the data of the filter option
	 * 
	 * @param filtres
	 *            Data of the filter option
	 */
	public void setFiltres(CommonFilters filtres) {
		this.filtres = filtres;
	}

	/**
	 * Gets the list of dates of the week to be showed in the view to be used as
	 * anchor
	 * 
	 * @return List of dates of the week
	 */
	public List<Date> getDates() {
		return dates;
	}

	/**
	 * Sets the list of dates of the week to be showed in the view to be used as
	 * anchor
	 * 
	 * @param dates
	 *            List of dates of the week
	 */
	public void setDates(List<Date> dates) {
		this.dates = dates;
	}

	/**
	 * Gets the list of shedules beans to be showed in the view
	 * 
	 * @return List of all the shedules of the week
	 */
	public List<HorariBean> getHoraris() {
		return horaris;
	}

	/**
	 * Sets the list of shedules beans to be showed in the view
	 * 
	 * @param horaris
	 *            List of all the shedules of the week
	 */
	public void setHoraris(List<HorariBean> horaris) {
		this.horaris = horaris;
	}

	/**
	 * Gets the day before the beginning of the week showed in the view
	 * 
	 * @return Date before showed in the view
	 */
	public Date getData_anterior() {
		return data_anterior;
	}

	/**
	 * Sets the day before the beginning of the week showed in the view
	 * 
	 * @param data_anterior
	 *            Date before showed in the view
	 */
	public void setData_anterior(Date data_anterior) {
		this.data_anterior = data_anterior;
	}

	/**
	 * Gets the day after the week showed in the view
	 * 
	 * @return Date after the week showed
	 */
	public Date getData_posterior() {
		return data_posterior;
	}

	/**
	 * Sets the day after the week showed in the view
	 * 
	 * @param data_posterior
	 *            Date after the week showed
	 */
	public void setData_posterior(Date data_posterior) {
		this.data_posterior = data_posterior;
	}

	/**
	 * Date to initialize the calendar
	 * 
	 * @return Date to initialize the calendar
	 */
	public Date getDatapaginacio() {
		return datapaginacio;
	}

	/**
	 * Date to initialize the calendar
	 * 
	 * @param datapaginacio
	 *            Date to initialize the calendar
	 */
	public void setDatapaginacio(Date datapaginacio) {
		this.datapaginacio = datapaginacio;
	}

	/**
	 * Validates the data introduced in the filters
	 * 
	 */
	@Override
	public void _validate() {

		if (this.hasErrors()) {
			String rol = this.getAuthusuari().getRol();

			if (rol.equals(ENCARREGAT) || rol.equals(PERRUQUER)) {
				String[] rols = { PERRUQUER, ENCARREGAT };
				filtres.setClients(UsuariHelper
						.buscar(CLIENT, null, true, null));
				filtres.setPerruquers(UsuariHelper.buscar(rols, null, true,
						null));
			}
		}
	}
}
