package pelu.tfc.model;

import java.io.Serializable;

/**
 * Entitat de només lectura sobre la vista de preus: productes públics
 * actius (PRODUCTE) i serveis actius (SERVEI).
 */
public class Preu implements Serializable {

	private String id;
	private String nom;
	private String tipus;
	private Float preu;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNom() {
		return nom;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public String getTipus() {
		return tipus;
	}
	public void setTipus(String tipus) {
		this.tipus = tipus;
	}
	public Float getPreu() {
		return preu;
	}
	public void setPreu(Float preu) {
		this.preu = preu;
	}
}
