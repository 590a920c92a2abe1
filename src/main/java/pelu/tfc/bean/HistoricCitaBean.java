/*
 * Holds one history entry: an id, a date, the amount quantitat, and the services and products
 * attached to it as ServeiItemBean and ProducteItemBean lists. Unlike CitaBean, it keeps client
 * and perruquer as whole Usuari objects, not logins.
 */
package pelu.tfc.bean;

import java.util.Date;
import java.util.List;

import pelu.tfc.model.Usuari;

public class HistoricCitaBean {

    private Long  id;
    /**
     * HistoricCitaComparator sorts on this date and passes it straight to Utilities.CompareDates,
     * so any handling of null is left to that method.
     */
    private Date  data;
    private Usuari client;
    private Usuari perruquer;
    private Float quantitat;
    
    private List<ServeiItemBean> serveis;
    private List<ProducteItemBean> productes;
 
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

    public Float getQuantitat() {
        return quantitat;
    }

    public void setQuantitat(Float quantitat) {
        this.quantitat = quantitat;
    }

    public List<ServeiItemBean> getServeis() {
        return serveis;
    }

    public void setServeis(List<ServeiItemBean> serveis) {
        this.serveis = serveis;
    }

    public List<ProducteItemBean> getProductes() {
        return productes;
    }

    public void setProductes(List<ProducteItemBean> productes) {
        this.productes = productes;
    }
}
