/*
 * Changes a password after checking the caller's current one. The logged-in user's login and role
 * come from getAuthusuari, and the current password must validate against that login. The two new
 * entries must then be non-null and equal. Which account is updated depends on the role and on
 * whether loginUsuari names another user. Every path except a perruquer's disallowed target
 * returns SUCCESS, with the result carried in action messages or errors.
 */
package pelu.tfc.action.usuaris;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Usuari;

public class CanviarContrasenya extends GenericAction {

	private String contrasenya;
	private String novacontrasenya;
	private String novacontrasenya2;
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
		boolean result = true;
		String rol = getAuthusuari().getRol();
		String myLogin = getAuthusuari().getLogin();
		Usuari user = UsuariHelper.validarUsuari(myLogin, contrasenya);
		if (user == null) {
			addActionError(getText("error.contrasenya.novalida"));
			result = false;
		}
		else if (novacontrasenya == null || !novacontrasenya.equals(novacontrasenya2)) {
			addActionError(getText("error.contrasenya.diferents"));
		}
		else {
			if (rol.equals("CLIENT")) {
				//només pot actualitzar la seva contrasenya
				result = UsuariHelper.updateContrasenya(myLogin, novacontrasenya);
			}
			else if (rol.equals("PERRUQUER")) {
				// pot actualitzar la seva i la dels clients
				if (loginUsuari != null && !"".equals(loginUsuari)) {
					//en aquest cas només pot modificar la contrasenya del client
					Usuari userChanging = UsuariHelper.get(loginUsuari);
					// A perruquer may only change a client's password, so a target with any other
					// role returns restricted. A login that finds no user is not stopped here: the
					// update is attempted and its result decides the message.
					if (userChanging != null && !userChanging.getRol().equals("CLIENT")) {
						return "restricted";
					}
					result = UsuariHelper.updateContrasenya(loginUsuari, novacontrasenya);
				}
				else {
					result = UsuariHelper.updateContrasenya(myLogin, novacontrasenya);
				}
			}
			else if (rol.equals("ENCARREGAT")) {
				// pot actualitzar la seva i la de qualsevol altre usuari
				if (loginUsuari != null && !"".equals(loginUsuari)) {
					result = UsuariHelper.updateContrasenya(loginUsuari, novacontrasenya);
				}
				else {
					result = UsuariHelper.updateContrasenya(myLogin, novacontrasenya);
				}
			}

			if (result) {
				addActionMessage(getText("label.contrasenya.changed"));
			}
			else {
				addActionError(getText("error.contrasenya.notchanged"));
			}
		}
		return SUCCESS;
	}

	public String getContrasenya() {
		return contrasenya;
	}

	public void setContrasenya(String contrasenya) {
		this.contrasenya = contrasenya;
	}

	public String getNovacontrasenya() {
		return novacontrasenya;
	}

	public void setNovacontrasenya(String novacontrasenya) {
		this.novacontrasenya = novacontrasenya;
	}

	public String getNovacontrasenya2() {
		return novacontrasenya2;
	}

	public void setNovacontrasenya2(String novacontrasenya2) {
		this.novacontrasenya2 = novacontrasenya2;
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
