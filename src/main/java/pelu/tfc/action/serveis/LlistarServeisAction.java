/*
 * Lists services matching the optional search text cerca, one page at a time, and fills serveis
 * for the view.
 */
package pelu.tfc.action.serveis;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.model.Servei;

public class LlistarServeisAction extends GenericListAction {

	private String cerca;
	private List<Servei> serveis = new ArrayList<Servei>();

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		return l;
	}

	@Override
	public String _execute() {
		// The count runs first so the pagination object holds the total before buscar uses it to
		// pick the page's rows; both calls get the same text and flag so the total matches the
		// listing.
		getPaginacio().setProperties(ServeiHelper.contar(getCerca(), false));
		serveis = ServeiHelper.buscar(cerca, false, getPaginacio());
		return SUCCESS;
	}

	public String getCerca() {
		return cerca;
	}

	public void setCerca(String cerca) {
		this.cerca = cerca;
	}

	public List<Servei> getServeis() {
		return serveis;
	}

	public void setServeis(List<Servei> serveis) {
		this.serveis = serveis;
	}

	public void _validate(){
		// Null or empty text is skipped; only text over 128 characters, for example 129, raises a
		// field error on cerca.
		if(cerca != null && !"".equals(cerca)){
		if(cerca.length() > 128){
			addFieldError("cerca", getText("error.size.cerca"));
		}
		}
	}
}
