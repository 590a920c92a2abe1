/*
 * Loads the Servei the form will show: with no idServei it asks ServeiHelper.crear for a new one,
 * otherwise it fetches the stored one by id.
 */
package pelu.tfc.action.serveis;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.model.Servei;

public class MostrarServeiAction extends GenericAction {

	private Servei servei;
	private Long idServei;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		return l;
	}

	@Override
	public String _execute() {
		if (idServei == null) {
			servei = ServeiHelper.crear();
		}
		else {
			servei = ServeiHelper.get(idServei);
			// An unknown id falls back to an empty Servei, so the view never receives null.
			if (servei == null) {
				servei = new Servei();
			}
		}
		return SUCCESS;
	}

	public Servei getServei() {
		return servei;
	}

	public void setServei(Servei servei) {
		this.servei = servei;
	}

	public Long getIdServei() {
		return idServei;
	}

	public void setIdServei(Long idServei) {
		this.idServei = idServei;
	}
}
