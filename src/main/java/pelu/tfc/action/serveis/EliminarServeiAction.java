/*
 * Deletes the service named by idServei through ServeiHelper.esborrar. A true result adds the
 * deleted message and false adds an action error; SUCCESS is returned in both cases, so the view
 * learns the outcome only from those messages.
 */
package pelu.tfc.action.serveis;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.ServeiHelper;

public class EliminarServeiAction extends GenericAction {

	private Long idServei;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		return l;
	}

	@Override
	public String _execute() {
		if (ServeiHelper.esborrar(idServei)) {
			addActionMessage(getText("label.servei.deleted"));
		}
		else {
			addActionError(getText("error.servei.deleted"));
		}
		return SUCCESS;
	}

	public Long getIdServei() {
		return idServei;
	}

	public void setIdServei(Long idServei) {
		this.idServei = idServei;
	}
}
