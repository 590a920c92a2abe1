/*
 * Saves the submitted Servei through ServeiHelper.guardar and records in idServei which service
 * the next view should show. A save counts as successful only when a non-null result with a
 * non-null id comes back, and that id is then the one stored.
 */
package pelu.tfc.action.serveis;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.model.Servei;

public class GuardarServeiAction extends GenericAction {

	private Servei servei;
	private Long idServei;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		return l;
	}

	@Override
	public String _execute() {
		Servei result = ServeiHelper.guardar(servei);
		if (result != null && result.getId() != null) {
			setIdServei(result.getId());
			addActionMessage(getText("label.servei.created"));
		}
		else {
			addActionError(getText("error.servei.created"));
			// On failure the submitted object's own id is kept when it had one, so an edit stays
			// tied to its record; a new record leaves idServei null.
			if (servei.getId() != null) {
				setIdServei(servei.getId());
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
	
	public void _validate(){
		if(servei == null){
			addActionError(getText("error.servei.created"));
		}
	}

}
