package pelu.tfc.model;

import java.io.Serializable;

/**
 * entitat controlar relacio serveis que estan vinculats a una venda.
 */
public class ServeiUsat implements Serializable {
	
	/**
	 * Ids of the sale and of the service, not references to the entities.
	 */
	private Long venda;
	private Long servei;
	private Integer unitats;
	
	/**
	 * @return the venda
	 */
	public Long getVenda() {
		return venda;
	}
	/**
	 * @param venda the venda to set
	 */
	public void setVenda(Long venda) {
		this.venda = venda;
	}
	/**
	 * @return the servei
	 */
	public Long getServei() {
		return servei;
	}
	/**
	 * @param servei the servei to set
	 */
	public void setServei(Long servei) {
		this.servei = servei;
	}
	/**
	 * @return the unitats
	 */
	public Integer getUnitats() {
		return unitats;
	}
	/**
	 * @param unitats the unitats to set
	 */
	public void setUnitats(Integer unitats) {
		this.unitats = unitats;
	}
	
	/**
	 * Identity is the venda and servei pair, and units are ignored. A HashSet keeps only one entry
	 * per service in a sale. Changing either id after insertion breaks lookups in that set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((servei == null) ? 0 : servei.hashCode());
		result = prime * result + ((venda == null) ? 0 : venda.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServeiUsat other = (ServeiUsat) obj;
		if (servei == null) {
			if (other.servei != null)
				return false;
		} else if (!servei.equals(other.servei))
			return false;
		if (venda == null) {
			if (other.venda != null)
				return false;
		} else if (!venda.equals(other.venda))
			return false;
		return true;
	}

}
