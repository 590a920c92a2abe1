/*
 * Activates the user whose login arrives in loginUsuari through UsuariHelper.activar, with a role
 * list naming ENCARREGAT and PERRUQUER. The boolean result picks a message or an error, and
 * SUCCESS is returned either way.
 */
package pelu.tfc.action.usuaris.clients;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.UsuariHelper;

public class ActivarClientAction extends GenericAction {

	private String loginUsuari;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		l.add("PERRUQUER");
		return l;
	}

	@Override
	public String _execute() {
		if (UsuariHelper.activar(loginUsuari)) {
			addActionMessage(getText("label.usuari.actived"));
		}
		else {
			addActionError(getText("error.usuari.actived"));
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
