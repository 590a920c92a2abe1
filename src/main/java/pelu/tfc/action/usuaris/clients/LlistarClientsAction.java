/*
 * Lists users of one role, CLIENT by default, that match optional search text, one page at a time.
 * The count is taken before the search so the pagination object holds the total when buscar picks
 * the page. Both calls get the same role, text and flag, so the total matches the rows listed.
 */
package pelu.tfc.action.usuaris.clients;

import java.util.ArrayList;
import java.util.List;

import com.opensymphony.xwork2.interceptor.ParameterNameAware;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Usuari;

public class LlistarClientsAction extends GenericListAction implements ParameterNameAware {

	private String rol = "CLIENT";
	public String cerca;
	public List<Usuari> usuaris = new ArrayList<Usuari>();

	public List<String> getAuthorizedRoles() {
		List<String> l = new ArrayList<String>();
		l.add("ENCARREGAT");
		l.add("PERRUQUER");
		return l;
	}

	@Override
	public String _execute() {
		getPaginacio().setProperties(UsuariHelper.contar(getRol(), cerca, false));
		usuaris = UsuariHelper.buscar(getRol(), cerca, false, getPaginacio());
		return SUCCESS;
	}

	public String getCerca() {
		return cerca;
	}

	public void setCerca(String cerca) {
		this.cerca = cerca;
	}

	public List<Usuari> getUsuaris() {
		return usuaris;
	}

	public void setUsuaris(List<Usuari> usuaris) {
		this.usuaris = usuaris;
	}

	public String getRol() {
		return rol;
	}

	public void setRol(String rol) {
		this.rol = rol;
	}

	/**
	 * El rol el fixa la configuració (llistarPerruquers), mai la petició.
	 */
	public boolean acceptableParameterName(String parameterName) {
		// Struts calls this for each request parameter name. Refusing only rol means no request
		// can change it, while other names such as cerca still bind.
		return !"rol".equals(parameterName);
	}
}
