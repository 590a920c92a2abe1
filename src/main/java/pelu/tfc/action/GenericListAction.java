package pelu.tfc.action;

import pelu.tfc.bean.Paginacio;

/**
 * Class to give pagination funcionality to all list actions
 * 
 
 * 
 */
public class GenericListAction extends GenericAction {

	private Paginacio paginacio = new Paginacio(10, 1);

	/**
	 * Gets the Pagination bean
	 * 
	 * @return Pagination bean for list results
	 */
	public Paginacio getPaginacio() {
		return paginacio;
	}

	/**
	 * Sets the Pagination bean
	 * 
	 * @param paginacio
	 *            Pagination bean for list results
	 */
	public void setPaginacio(Paginacio paginacio) {
		this.paginacio = paginacio;
	}
}
