/*
 * Holds a product's catalogue data: name, description, two prices and stock units. It also holds
 * two flags and the ProducteUsat and ProducteVenut records that refer to it.
 */
package pelu.tfc.model;

import java.io.Serializable;
import java.util.Set;

/**
 * Entitat domini producte
 */

public class Producte implements Serializable{

	private Long id;
	private String nom;
	private String descripcio;
	/**
	 * Both prices are nullable Float values, and nothing here checks that they are positive or how
	 * pvp relates to preucompra.
	 */
	private Float pvp;
	private Float preucompra;
	private Integer unitats;
	/**
	 * Boolean wrappers, so each flag can be null as well as true or false, and callers that unbox
	 * them need a null check.
	 */
	private Boolean actiu;
	private Boolean ppublic;
	/**
	 * Unlike the sets in Venda, these start null and stay null until a setter assigns them.
	 */
	private Set<ProducteUsat> productesusats;
	private Set<ProducteVenut> productesvenuts;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNom() {
		return nom;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public String getDescripcio() {
		return descripcio;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	public Float getPvp() {
		return pvp;
	}
	public void setPvp(Float pvp) {
		this.pvp = pvp;
	}
	public Float getPreucompra() {
		return preucompra;
	}
	public void setPreucompra(Float preucompra) {
		this.preucompra = preucompra;
	}
	public Integer getUnitats() {
		return unitats;
	}
	public void setUnitats(Integer unitats) {
		this.unitats = unitats;
	}
	public Boolean getActiu() {
		return actiu;
	}
	public void setActiu(Boolean actiu) {
		this.actiu = actiu;
	}
	public Boolean getPpublic() {
		return ppublic;
	}
	public void setPpublic(Boolean ppublic) {
		this.ppublic = ppublic;
	}
	public Set<ProducteUsat> getProductesusats() {
		return productesusats;
	}
	public void setProductesusats(Set<ProducteUsat> productesusats) {
		this.productesusats = productesusats;
	}
	public Set<ProducteVenut> getProductesvenuts() {
		return productesvenuts;
	}
	public void setProductesvenuts(Set<ProducteVenut> productesvenuts) {
		this.productesvenuts = productesvenuts;
	}

}
