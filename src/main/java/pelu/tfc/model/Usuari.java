/*
 * Stores a user's credentials, names, role, active flag and a date, keyed by login; the only logic
 * is building the display name.
 */
package pelu.tfc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Entitat domini usuari: encarregat, perruquer o client. El login n'és
 * l'identificador.
 */
public class Usuari implements Serializable {

	private String login;
	private String contrasenya;
	private String nom;
	private String cognom1;
	private String cognom2;
	private String rol;
	private Boolean actiu;
	private Date data;

	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getContrasenya() {
		return contrasenya;
	}
	public void setContrasenya(String contrasenya) {
		this.contrasenya = contrasenya;
	}
	public String getNom() {
		return nom;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public String getCognom1() {
		return cognom1;
	}
	public void setCognom1(String cognom1) {
		this.cognom1 = cognom1;
	}
	public String getCognom2() {
		return cognom2;
	}
	public void setCognom2(String cognom2) {
		this.cognom2 = cognom2;
	}
	public String getRol() {
		return rol;
	}
	public void setRol(String rol) {
		this.rol = rol;
	}
	public Boolean getActiu() {
		return actiu;
	}
	public void setActiu(Boolean actiu) {
		this.actiu = actiu;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * @return el nom i els cognoms que l'usuari té
	 */
	public String getNomComplet() {
		// A null first name starts the result as an empty string, and null or empty surnames are
		// skipped, so nom "A", cognom1 "" and cognom2 "B" give "A B". A missing first name with
		// surname "B" gives " B", with a leading space.
		String result = nom == null ? "" : nom;
		if (cognom1 != null && !"".equals(cognom1)) {
			result += " " + cognom1;
		}
		if (cognom2 != null && !"".equals(cognom2)) {
			result += " " + cognom2;
		}
		return result;
	}
}
