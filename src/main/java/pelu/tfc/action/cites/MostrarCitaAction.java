package pelu.tfc.action.cites;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.bean.CitaBean;
import pelu.tfc.bean.CommonFilters;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Cita;

/**
 * Class to reservere an appointment or modify the data of one reservered
 * previously. It is allowed for Encargat and Perruquer users.
 * 
 
 */
public class MostrarCitaAction extends GenericAction {

	private CommonFilters filtres = new CommonFilters();
	private CitaBean cita;
	private Long idCita;
	private Date data;

	/**
	 * Gets the roles allowed to run this action
	 * 
	 * @return List with the roles allowed
	 */
	@Override
	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add(ENCARREGAT);
		l.add(PERRUQUER);
		return l;
	}

	/**
	 * Shows the data of the appointment.
	 * 
	 * @return Always returns success
	 */
	@Override
	public String _execute() {

		// Obtains list of Client, Encargat and Perruquer for the select list
		filtres.setClients(UsuariHelper.buscar(CLIENT, null, true, null));
		if (this.getAuthusuari().getRol().equals(ENCARREGAT)) {
			String[] rols = { ENCARREGAT, PERRUQUER };
			filtres.setPerruquers(UsuariHelper.buscar(rols, null, true, null));
		}

		if (this.idCita == null) {
			cita = new CitaBean();
			if (data != null) {
				cita.setData(data);
			}
			cita.setPerruquerLogin(this.getAuthusuari().getLogin());
		} else {
			// Obtains the appointment previously reservered
			Cita obj = CitaHelper.get(this.idCita);
			cita = new CitaBean(obj);

			// Adds the user of the appointment in case of being disabled.
			if (obj != null) {
				if (!obj.getClient().getActiu()) {
					filtres.getClients().add(obj.getClient());
				}
				if (!obj.getPerruquer().getActiu()) {
					filtres.getPerruquers().add(obj.getPerruquer());
				}
			}
		}

		return "success";
	}

	/**
	 * Gets the data to filter the appointments
	 * 
	 * @return Data to filter the appointments
	 */
	public CommonFilters getFiltres() {
		return filtres;
	}

	/**
	 * Sets the data to filter the appointments
	 * 
	 * @param filtres
	 *            Data to filter the appointments
	 */
	public void setFiltres(CommonFilters filtres) {
		this.filtres = filtres;
	}

	/**
	 * Gets the data of the appointment
	 * 
	 * @return Data of the appointment
	 */
	public CitaBean getCita() {
		return cita;
	}

	/**
	 * Sets the data of the appointment
	 * 
	 * @param cita
	 *            Data of the appointment
	 */
	public void setCita(CitaBean cita) {
		this.cita = cita;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Gets the ID of the appointment
	 * 
	 * @return ID of the appointment
	 */
	public Long getIdCita() {
		return idCita;
	}

	/**
	 * Sets the ID of the appointment
	 * 
	 * @param idCita
	 *            ID of the appointment
	 */
	public void setIdCita(Long idCita) {
		this.idCita = idCita;
	}

	/**
	 * Method to validate the data
	 */
	@Override
	public void _validate() {
		if (this.hasErrors()) {
			if (this.cita == null) {
				cita = new CitaBean();
			}

			// Obtains list of users Client, Encargat and Perruquer for the
			// select list
			filtres.setClients(UsuariHelper.buscar(CLIENT, null, true, null));
			if (this.getAuthusuari().getRol().equals(ENCARREGAT)) {
				String[] rols = { ENCARREGAT, PERRUQUER };
				filtres.setPerruquers(UsuariHelper.buscar(rols, null, true,
						null));
			}

			// Adds the user of the appointment in case of being disabled.
			if (this.cita.getId() != null) {
				Cita obj = CitaHelper.get(this.cita.getId());

				if (obj != null) {
					if (!obj.getClient().getActiu()) {
						filtres.getClients().add(obj.getClient());
					}
					if (!obj.getPerruquer().getActiu()) {
						filtres.getPerruquers().add(obj.getPerruquer());
					}
				}
			}
		}
	}
}
