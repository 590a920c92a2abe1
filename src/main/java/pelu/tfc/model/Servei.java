/*
 * A salon service with a name, a Float price and an active flag. Sales can refer to it, so the
 * database can refuse to delete a service that is already in use.
 */
package pelu.tfc.model;

import java.io.Serializable;

/**
 * Entitat domini servei
 */
public class Servei implements Serializable {

	private Long id;
	private String nom;
	private Float preu;
	private Boolean actiu;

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
	public Float getPreu() {
		return preu;
	}
	public void setPreu(Float preu) {
		this.preu = preu;
	}
	public Boolean getActiu() {
		return actiu;
	}
	public void setActiu(Boolean actiu) {
		this.actiu = actiu;
	}
}
