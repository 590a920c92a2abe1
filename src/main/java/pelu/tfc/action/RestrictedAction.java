package pelu.tfc.action;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

/**
 * Acció per mostar que no tenim els permissos corresponents per tenir accés a
 * una pàgina concreta
 * 
 * 
 */
public class RestrictedAction extends ActionSupport {

	/**
	 * Executa l'acció
	 * 
	 * @return Retorna success si ha executat el codi correctament
	 */
	public String execute() {

		// Elimina les dades de la sessió
		Map<String, Object> ses = ActionContext.getContext().getSession();
		ses.clear();

		this.addActionError(this.getText("label.restricted.text"));

		return "success";
	}
}
