/*
 * One row of the expense-and-income report; the type tells the two kinds apart. The report sums
 * quantitat per type, and earlier rows are listed first. For example, an expense of 500 on 01/12
 * comes before income of 25 on 10/12.
 */
package pelu.tfc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Entitat de només lectura sobre la vista que ajunta gastos (GASTO) i
 * vendes (BENEFICI).
 */
public class GastoBenefici implements Serializable {

	private String id;
	private Date data;
	private String nom;
	private String tipus;
	private Float quantitat;

	public String getId() {
		return id;
	}
	public void setId(String id) {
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
	public String getTipus() {
		return tipus;
	}
	public void setTipus(String tipus) {
		this.tipus = tipus;
	}
	public Float getQuantitat() {
		return quantitat;
	}
	public void setQuantitat(Float quantitat) {
		this.quantitat = quantitat;
	}
}
