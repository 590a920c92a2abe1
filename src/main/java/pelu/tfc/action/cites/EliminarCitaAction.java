package pelu.tfc.action.cites;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.CitaHelper;

/**
 * Class to manage the cancellation of appointmen
 * It is allowed for Encargat and Perruquer users
 * 
 * 
 */
public class EliminarCitaAction extends GenericAction {

	private Long idCita;

	/**
	 * Roles allowed to cancel an appointment
	 * 
	 * @return List of roles allowed
	 */
	@Override
	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add(ENCARREGAT);
		l.add(PERRUQUER);
		return l;
	}

	/**
	 * Executes the cancellation of an appointment
	 * 
	 * @return Always returns success; the outcome is reported as an action
	 *         message or an action error
	 */
	@Override
	public String _execute() {

		if (CitaHelper.esborrar(this.idCita)) {
			this.addActionMessage(this.getText("label.cita.deleted"));
		} else {
			this.addActionError(this.getText("error.cita.deleted"));
		}

		return "success";
	}

	/**
	 * Gets the ID of the appointment
	 * 
	 * @return Id of the appointment
	 */
	public Long getIdCita() {
		return idCita;
	}

	/**
	 * Sets the ID of the appointment
	 * 
	 * @param idCita
	 *            Id of the appointment
	 */
	public void setIdCita(Long idCita) {
		this.idCita = idCita;
	}
}
