package pelu.tfc.action;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import pelu.tfc.bean.UsuariAutenticat;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Usuari;

/**
 * Acció de validació de les dades de l'usuari en el login
 * 
 * 
 */
public class LoginAction extends ActionSupport {

	private String login;
	private String contrasenya;

	/**
	 * Validates the data in the login view
	 * 
	 * @return Return "success" if there are no errors or "error" in other cases.
	 */
	public String execute() {

		Usuari user = UsuariHelper.validarUsuari(this.login, this.contrasenya);

		if (user != null && user.getActiu()) {
			UsuariAutenticat userAuth = new UsuariAutenticat();
			userAuth.setLogin(user.getLogin());
			userAuth.setRol(user.getRol());
			userAuth.setName(user.getNomComplet());

			Map<String, Object> ses = ActionContext.getContext().getSession();
			ses.put("usuari", userAuth);

			return "success";
		} else {
			this.addActionError(this.getText("error.login"));
			return "error";
		}
	}

	/**
	 * Gets the field Login in the view
	 * 
	 * @return Login introduced by the user
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * Sets the field Login in the view
	 * 
	 * @param login
	 *            Login introduced by the user
	 */
	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * Gets the field Password in the view
	 * 
	 * @return Password introduced by the user in the view
	 */
	public String getContrasenya() {
		return contrasenya;
	}

	/**
	 * Sets the field Password in the view
	 * 
	 * @param contrasenya
	 *            Password introduced by the user in the view
	 */
	public void setContrasenya(String contrasenya) {
		this.contrasenya = contrasenya;
	}

}
