/*
 * Links a product id to a sale id with a unit count, and serves as the shared base of ProducteUsat
 * and ProducteVenut.
 */
package pelu.tfc.model;

import java.io.Serializable;

/**
 * Entitat domini producte item que serveix per a modelar la part comuna 
 * entre producte utilitzat i venut.
 */
public class ProducteItem implements Serializable {
	
	private Long venda;
	private Long producte;
	private Integer unitats;
	
	public Long getVenda() {
		return venda;
	}
	public void setVenda(Long venda) {
		this.venda = venda;
	}
	public Long getProducte() {
		return producte;
	}
	public void setProducte(Long producte) {
		this.producte = producte;
	}
	public Integer getUnitats() {
		return unitats;
	}
	public void setUnitats(Integer unitats) {
		this.unitats = unitats;
	}
	
	/**
	 * Hashes only producte and venda, matching equals, so an item stays findable in a HashSet when
	 * its unitats change.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((producte == null) ? 0 : producte.hashCode());
		result = prime * result + ((venda == null) ? 0 : venda.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This exact class check means a ProducteUsat never equals a ProducteVenut with the same
		// ids. Two ProducteVenut for venda 5 and producte 9 with 1 and 3 units are equal, so a set
		// keeps only one of them.
		if (getClass() != obj.getClass())
			return false;
		ProducteItem other = (ProducteItem) obj;
		if (producte == null) {
			if (other.producte != null)
				return false;
		} else if (!producte.equals(other.producte))
			return false;
		if (venda == null) {
			if (other.venda != null)
				return false;
		} else if (!venda.equals(other.venda))
			return false;
		return true;
	}
}
