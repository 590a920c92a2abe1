package pelu.tfc.action.cites;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.bean.CitaBean;
import pelu.tfc.bean.CommonFilters;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Cita;

/**
 * Classe per guardar les dades d'una cita introduida en el formulari.
 * Permitit per a l'Encargat i el Perruquer.
 * 
 
 * 
 */
public class GuardarCitaAction extends GenericAction {

	private CommonFilters filtres = new CommonFilters();
	private CitaBean cita;

	private Long idCita;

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
	 * Executes the action and saves the appointment.
	 * 
	 * @return Always returns success; the outcome is reported as an action
	 *         message or an action error
	 */
	@Override
	public String _execute() {

		// Crea la cita en la base de dades
		Cita result = CitaHelper.guardar(cita);
		if (result != null && result.getVenda() != null) {
			this.setIdCita(result.getId());
			this.addActionError(this.getText("error.cita.created.venda"));
		} else if (result != null && result.getId() != null) {
			this.setIdCita(result.getId());
			this.addActionMessage(this.getText("label.cita.created"));
		} else {
			this.addActionError(this.getText("error.cita.created"));
			if (this.cita.getId() != null) {
				this.setIdCita(this.cita.getId());
			}
		}

		return "success";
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
	 * Validates the data of the appointment
	 */
	@Override
	public void _validate() {

		if (this.cita == null) {
			this.addActionError(this.getText("error.cita.created"));
		}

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
