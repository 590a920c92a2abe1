/*
 * Deletes the user named by loginUsuari through UsuariHelper.esborrar, with a role list naming
 * ENCARREGAT and PERRUQUER. The outcome is reported only through an action message or error, since
 * SUCCESS is returned in both cases.
 */
package pelu.tfc.action.usuaris.clients;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.UsuariHelper;

public class EliminarClientAction extends GenericAction {

	public String loginUsuari;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		l.add("PERRUQUER");
		return l;
	}

	@Override
	public String _execute() {
		if (UsuariHelper.esborrar(loginUsuari)) {
			addActionMessage(getText("label.usuari.deleted"));
		}
		else {
			addActionError(getText("error.usuari.deleted"));
		}
		return SUCCESS;
	}

	public String getLoginUsuari() {
		return loginUsuari;
	}

	public void setLoginUsuari(String loginUsuari) {
		this.loginUsuari = loginUsuari;
	}
	
}
