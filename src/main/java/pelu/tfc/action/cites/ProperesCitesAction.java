package pelu.tfc.action.cites;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Usuari;

/**
 * Class to list the upcoming appointments
 * 
 
 */
public class ProperesCitesAction extends GenericListAction {

	private List<Cita> cites = new ArrayList<Cita>();

	private String loginUsuari;
	private String searchperruquer = "false";

	private Usuari user;

	/**
	 * Gets the roles allows to have access to the list
	 * 
	 * @return List of roles allowed
	 */
	@Override
	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add(ENCARREGAT);
		l.add(PERRUQUER);
		l.add(CLIENT);
		return l;
	}

	/**
	 * Runs the query to list the appointments
	 * 
	 * @return Always returns success
	 */
	@Override
	public String _execute() {

		String rol = this.getAuthusuari().getRol();

		// Filter the content of the list given the user logged in
		if (rol.equals(CLIENT)) {
			cites = CitaHelper.buscar(new Date(), null, this.getAuthusuari()
					.getLogin(), null);
		} else {

			if (loginUsuari != null && !"".equals(loginUsuari)) {
				user = UsuariHelper.get(loginUsuari);
			}

			if ("true".equals(searchperruquer) && rol.equals(ENCARREGAT)) {
				cites = CitaHelper.buscar(new Date(), null, null, loginUsuari);
			} else {
				cites = CitaHelper
						.buscar(new Date(), null, loginUsuari, null);
			}
		}

		return "success";
	}

	/**
	 * Gets the list of appointments
	 * 
	 * @return List of appointments reservered
	 */
	public List<Cita> getCites() {
		return cites;
	}

	/**
	 * Sets the list of appointments
	 * 
	 * @param cites
	 *            List of appointments
	 */
	public void setCites(List<Cita> cites) {
		this.cites = cites;
	}

	/**
	 * Gets the login of the user
	 * 
	 * @return User login
	 */
	public String getLoginUsuari() {
		return loginUsuari;
	}

	/**
	 * Sets the login of the user
	 * 
	 * @param loginUsuari
	 *            User Login
	 */
	public void setLoginUsuari(String loginUsuari) {
		this.loginUsuari = loginUsuari;
	}

	/**
	 * Gets a value to know if the list has to be filtered by Perruquer or by
	 * Client
	 * 
	 * @return true if the list has to be filtered by Perruquer and false in
	 *         other case
	 */
	public String getSearchperruquer() {
		return searchperruquer;
	}

	/**
	 * Sets a value to know if the list has to be filtered by Perruquer or by
	 * Client
	 * 
	 * @param searchperruquer
	 *            True if the list has to be filtered by Perruquer and false in
	 *            other case
	 */
	public void setSearchperruquer(String searchperruquer) {
		this.searchperruquer = searchperruquer;
	}

	/**
	 * User filtered by login
	 * 
	 * @return User filtered
	 */
	public Usuari getUser() {
		return user;
	}

	/**
	 * User filtered by login
	 * 
	 * @param user
	 *            User filtered
	 */
	public void setUser(Usuari user) {
		this.user = user;
	}
}
