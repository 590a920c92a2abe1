/*
 * Saves a user submitted from the client form through UsuariHelper.guardar, always as a client,
 * and records in loginUsuari which user the next view should show.
 */
package pelu.tfc.action.usuaris.clients;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Usuari;

public class GuardarClientAction extends GenericAction {

	private String rol = "CLIENT";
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
		// The role is forced to CLIENT before saving, whatever the request set on usuari.
		usuari.setRol("CLIENT");
		Usuari result = UsuariHelper.guardar(usuari);
		if (result != null && result.getLogin() != null) {
			setLoginUsuari(result.getLogin());
			// Credentials are shown only when the saved result carries a password; the login and
			// that password are passed to getText as the label's two arguments.
			if (result.getContrasenya() != null) {
				String[] params = { result.getLogin(), result.getContrasenya() };
				addActionMessage(getText("label.usuari.credencials", params));
			}
		}
		else {
			addActionError(getText("error.usuari.created"));
			// On failure the submitted login is kept when present, so the view stays on the same
			// user.
			if (usuari.getLogin() != null) {
				setLoginUsuari(usuari.getLogin());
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

	public String getRol() {
		return rol;
	}

	public void setRol(String rol) {
		this.rol = rol;
	}
	
	public void _validate(){
		if(usuari == null){
			addActionError(getText("error.usuari.created"));
		}
	}
}
