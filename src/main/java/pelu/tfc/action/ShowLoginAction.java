package pelu.tfc.action;

import com.opensymphony.xwork2.ActionSupport;

/**
 * Acció que permet carregar la pàgina de Login
 * 
 * 
 */
public class ShowLoginAction extends ActionSupport {

	/**
	 * Executa l'acció
	 * 
	 * @return Retorna success
	 */
	public String execute() {
		return "success";
	}

}
