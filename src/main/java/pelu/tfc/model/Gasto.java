/*
 * A salon expense: a name, a date and a Float amount, with a Long id. The expense screens and the
 * expense-and-income report filter on this date and add up this amount.
 */
package pelu.tfc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Entitat domini gasto: una despesa del saló.
 */
public class Gasto implements Serializable {

	private Long id;
	private String nom;
	private Date data;
	private Float quantitat;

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
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public Float getQuantitat() {
		return quantitat;
	}
	public void setQuantitat(Float quantitat) {
		this.quantitat = quantitat;
	}
}
