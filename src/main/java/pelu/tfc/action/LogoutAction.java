package pelu.tfc.action;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

/**
 * Acció que permet l'usuari realitzar el logout
 * 
 * 
 */
public class LogoutAction extends ActionSupport {

	/**
	 * Executa el logout de l'usuari
	 * 
	 * @return Retorna el success si ha realitzat el logout correctament
	 */
	public String execute() {

		// Elimna les dades de la sessió
		Map<String, Object> ses = ActionContext.getContext().getSession();
		ses.clear();

		return "success";
	}

}
