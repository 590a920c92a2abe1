package pelu.tfc.action.cites;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.bean.HistoricCitaBean;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Usuari;
import pelu.tfc.utils.Utilities;

/**
 * Class to list the past appointments
 * 
 * 
 */
public class HistoricCitesAction extends GenericListAction {

	private Date data;
	private List<HistoricCitaBean> cites;

	private String loginUsuari;
	private String searchperruquer = "false";

	private Usuari user;

	/**
	 * Roles autoritzats per obtenir l'històric de cites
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
	 * Executa la consulta i obté l'històric de cites
	 * 
	 * @return Retorna sempre success
	 */
	@Override
	public String _execute() {

		String rol = this.getAuthusuari().getRol();
		Date dataFi = Utilities.getToday();

		if (rol.equals(CLIENT)) {
			this.getPaginacio().setProperties(
					VendaHelper.countHistoric(data, dataFi, this
							.getAuthusuari().getLogin(), null));
			cites = VendaHelper.buscarHistoric(data, dataFi, this
					.getAuthusuari().getLogin(), null, this.getPaginacio());
		} else {

			if (loginUsuari != null && !"".equals(loginUsuari)) {
				user = UsuariHelper.get(loginUsuari);
			}

			if ("true".equals(searchperruquer) && rol.equals(ENCARREGAT)) {
				this.getPaginacio().setProperties(
						VendaHelper.countHistoric(data, dataFi, null,
								loginUsuari));
				cites = VendaHelper.buscarHistoric(data, dataFi, null,
						loginUsuari, this.getPaginacio());
			} else {
				this.getPaginacio().setProperties(
						VendaHelper.countHistoric(data, dataFi, loginUsuari,
								null));
				cites = VendaHelper.buscarHistoric(data, dataFi, loginUsuari,
						null, this.getPaginacio());
			}
		}
		return "success";
	}

	/**
	 * Obté la data a partir de la qual es realitzarà la consulta
	 * 
	 * @return Data a partir de la qual es realitza la consulta
	 */
	public Date getData() {
		return data;
	}

	/**
	 * Estableix la data a partir de la qual es realitzarà la consulta
	 * 
	 * @param data
	 *            Data a partir de la qual es realitza la consulta
	 */
	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Obté la llista de cites passades
	 * 
	 * @return Llista de l'històric de cites
	 */
	public List<HistoricCitaBean> getCites() {
		return cites;
	}

	/**
	 * Estableix la llista de cites passades
	 * 
	 * @param cites
	 *            Llista de l'històric de cites
	 */
	public void setCites(List<HistoricCitaBean> cites) {
		this.cites = cites;
	}

	/**
	 * Obté el login de l'usuari pel qual es filtra
	 * 
	 * @return Login de l'usuari
	 */
	public String getLoginUsuari() {
		return loginUsuari;
	}

	/**
	 * Estableix el login de l'usuari pel qual es filtra
	 * 
	 * @param loginUsuari
	 *            Login de l'usuari
	 */
	public void setLoginUsuari(String loginUsuari) {
		this.loginUsuari = loginUsuari;
	}

	/**
	 * Obté si s'ha de buscar per perruquer o per client
	 * 
	 * @return true si s'ha de filtrar per perruquer i false en altre cas
	 */
	public String getSearchperruquer() {
		return searchperruquer;
	}

	/**
	 * Estableix si s'ha de buscar per perruquer o per client
	 * 
	 * @param searchperruquer
	 *            true si s'ha de filtrar per perruquer i false en altre cas
	 */
	public void setSearchperruquer(String searchperruquer) {
		this.searchperruquer = searchperruquer;
	}

	/**
	 * Obté l'usuari que es mostrarà de forma més extensa
	 * 
	 * @return Usuari que es mostrarà de forma més extensa
	 */
	public Usuari getUser() {
		return user;
	}

	/**
	 * Estableix l'usuari que es mostrarà de forma més extensa
	 * 
	 * @param user
	 *            Usuari que es mostrarà de forma més extensa
	 */
	public void setUser(Usuari user) {
		this.user = user;
	}
}
