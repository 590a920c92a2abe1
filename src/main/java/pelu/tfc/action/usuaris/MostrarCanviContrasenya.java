/*
 * Shows the password change form and does no work of its own, returning SUCCESS. It holds
 * loginUsuari and backaction as request values the view can read; a non-empty loginUsuari is what
 * CanviarContrasenya treats as the account to change.
 */
package pelu.tfc.action.usuaris;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;

public class MostrarCanviContrasenya extends GenericAction {

	private String loginUsuari;
	private String backaction;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		l.add("PERRUQUER");
		l.add("CLIENT");
		return l;
	}

	@Override
	public String _execute() {
		return SUCCESS;
	}

	public String getLoginUsuari() {
		return loginUsuari;
	}

	public void setLoginUsuari(String loginUsuari) {
		this.loginUsuari = loginUsuari;
	}

	public String getBackaction() {
		return backaction;
	}

	public void setBackaction(String backaction) {
		this.backaction = backaction;
	}
}
