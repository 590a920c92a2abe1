package pelu.tfc.action;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pelu.tfc.bean.UsuariAutenticat;

/**
 * Abstratc action to avoid unauthorized users
 * 
 
 */
public class GenericAction extends ActionSupport {

	protected static final String ENCARREGAT = "ENCARREGAT";
	protected static final String PERRUQUER = "PERRUQUER";
	protected static final String CLIENT = "CLIENT";

	private UsuariAutenticat authusuari = null;

	private String current_action = "calendariCites";

	/**
	 * Default authorized roles
	 * 
	 * @return List of authorized roles
	 */
	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add(ENCARREGAT);
		return l;
	}

	/**
	 * Gets the session information of the user.
	 * 
	 * @return Returns true if the user has access rights
	 */
	protected boolean isAuthorized() {
		authusuari = (UsuariAutenticat) this.getSession().get("usuari");
		if (authusuari == null || authusuari.getRol() == null
				|| "".equals(authusuari.getRol())) {
			return false;
		}
		List<String> roles = this.getAuthorizedRoles();

		for (String rolUnit : roles) {
			if (rolUnit.equals(authusuari.getRol())) {
				this.setAuthusuari(authusuari);
				return true;
			}
		}

		return false;
	}

	/**
	 * Launches the action flow
	 * 
	 * @return Returns the result to the action flow
	 */
	public String _execute() {
		return "error";
	}

	/**
	 * Validates if the user can access the action
	 * 
	 * @return Returns the result to the action flow
	 */
	@Override
	public String execute() {
		if (isAuthorized()) {
			return _execute();
		} else {
			return "restricted";
		}
	}

    /**
     * Validates data in the action.
     */
    public void _validate() {
    }
    
    /**
     * Validate method to avoid error in case of user not auth
     */
    @Override
    public void validate() {
    	if(isAuthorized()) {    	
    		_validate();
    	}
    }

	/**
	 * Gets the session data
	 * 
	 * @return Data of the session
	 */
	public Map<String, Object> getSession() {
		return ActionContext.getContext().getSession();
	}

	/**
	 * Gets the user logged in
	 * 
	 * @return User logged in
	 */
	public UsuariAutenticat getAuthusuari() {
		return authusuari;
	}

	/**
	 * Sets the user data
	 * 
	 * @param authusuari
	 */
	public void setAuthusuari(UsuariAutenticat authusuari) {
		this.authusuari = authusuari;
	}

	/**
	 * Gets the current action 
	 * 
	 * @return Action name in string
	 */
	public String getCurrent_action() {
		return current_action;
	}

	/**
	 * Sets the current action
	 * 
	 * @param current_action
	 *            Action name in string
	 */
	public void setCurrent_action(String current_action) {
		this.current_action = current_action;
	}
}
