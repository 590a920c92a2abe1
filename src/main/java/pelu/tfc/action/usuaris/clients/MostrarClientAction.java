/*
 * Loads the user the client form will show: with no loginUsuari it takes a new object from
 * UsuariHelper.crear, otherwise it fetches the user by login.
 */
package pelu.tfc.action.usuaris.clients;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Usuari;

public class MostrarClientAction extends GenericAction {

	public Usuari usuari;
	public String loginUsuari;

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		l.add("PERRUQUER");
		return l;
	}

	@Override
	public String _execute() {
		if (loginUsuari == null) {
			usuari = UsuariHelper.crear();
		}
		else {
			usuari = UsuariHelper.get(loginUsuari);
			// An unknown login also falls back to crear, so it is shown like a new user instead of
			// leaving usuari null.
			if (usuari == null) {
				usuari = UsuariHelper.crear();
			}
		}
		return SUCCESS;
	}

	public Usuari getUsuari() {
		return usuari;
	}

	public void setUsuari(Usuari usuari) {
		this.usuari = usuari;
	}

	public String getLoginUsuari() {
		return loginUsuari;
	}

	public void setLoginUsuari(String loginUsuari) {
		this.loginUsuari = loginUsuari;
	}
}
