package pelu.tfc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Entitat encarregada de modelar les 
 * dades necessàries per una cita en un saló de 
 * perruqueria i l'id de la seva venda si aquesta ha estat efectuada.
 *
 */
public class Cita implements Serializable {
	
	/**
	 * Entity for an appointment. The sale is held only as its id, not as a Venda reference.
	 */
	private Long id;
	private Date data;
	private Usuari client;
	private Usuari perruquer;
	private String descripcio;
	/**
	 * The sale id, null until a sale has been recorded for this cita.
	 */
	private Long venda;
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @return the data
	 */
	public Date getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(Date data) {
		this.data = data;
	}
	/**
	 * @return the client
	 */
	public Usuari getClient() {
		return client;
	}
	/**
	 * @param client the client to set
	 */
	public void setClient(Usuari client) {
		this.client = client;
	}
	/**
	 * @return the perruquer
	 */
	public Usuari getPerruquer() {
		return perruquer;
	}
	/**
	 * @param perruquer the perruquer to set
	 */
	public void setPerruquer(Usuari perruquer) {
		this.perruquer = perruquer;
	}
	/**
	 * @return the descripcio
	 */
	public String getDescripcio() {
		return descripcio;
	}
	/**
	 * @param descripcio the descripcio to set
	 */
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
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

}
