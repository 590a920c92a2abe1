/*
 * Models one sale: its date, name, amount, client and perruquer, plus the products and services
 * attached to it, each kind kept in its own set.
 */
package pelu.tfc.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Entitat utilitzada per modelar una venda real, inclou
 * productes venuts i utilitzats i serveis.
 */
public class Venda implements Serializable {

	private Long id;
	private Date data;
	private String nom;
	/**
	 * A nullable Float that nothing in this class derives from the attached items.
	 */
	private Float quantitat;
	private Usuari client;
	private Usuari perruquer;
	/**
	 * The three sets start empty, so a new sale returns empty collections rather than null until a
	 * setter replaces them.
	 */
	private Set<ProducteUsat> productesusats = new HashSet<ProducteUsat>();
	/**
	 * Set membership goes by venda plus producte or servei id. Adding a second record for the same
	 * item therefore keeps the first record and drops the new unit count.
	 */
	private Set<ProducteVenut> productesvenuts = new HashSet<ProducteVenut>();
	private Set<ServeiUsat> serveisusats = new HashSet<ServeiUsat>();
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public String getNom() {
		return nom;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public Float getQuantitat() {
		return quantitat;
	}
	public void setQuantitat(Float quantitat) {
		this.quantitat = quantitat;
	}
	public Usuari getClient() {
		return client;
	}
	public void setClient(Usuari client) {
		this.client = client;
	}
	public Usuari getPerruquer() {
		return perruquer;
	}
	public void setPerruquer(Usuari perruquer) {
		this.perruquer = perruquer;
	}
	public Set<ProducteUsat> getProductesusats() {
		return productesusats;
	}
	/**
	 * Setters store the given set itself, so later changes to the caller's set show up in the
	 * sale.
	 */
	public void setProductesusats(Set<ProducteUsat> productesusats) {
		this.productesusats = productesusats;
	}
	public Set<ProducteVenut> getProductesvenuts() {
		return productesvenuts;
	}
	public void setProductesvenuts(Set<ProducteVenut> productesvenuts) {
		this.productesvenuts = productesvenuts;
	}
	public Set<ServeiUsat> getServeisusats() {
		return serveisusats;
	}
	public void setServeisusats(Set<ServeiUsat> serveisusats) {
		this.serveisusats = serveisusats;
	}

}
