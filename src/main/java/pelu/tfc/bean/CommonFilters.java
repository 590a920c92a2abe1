/*
 * Holds filter values: a search text cerca, a date range from data to dataFi, the selected client
 * and perruquer ids as strings, and the Usuari lists clients and perruquers. There is no
 * constructor logic, so every field is null until set.
 */
package pelu.tfc.bean;

import java.util.Date;
import java.util.List;

import pelu.tfc.model.Usuari;

public class CommonFilters {

    private String cerca;
    
    private Date data;
    
    /**
     * Nothing here checks it against data, so dataFi can be earlier than data or be set without
     * it.
     */
    private Date dataFi;

    private String idClient;
    
    private String idPerruquer;
    
    private List<Usuari> clients;
    
    private List<Usuari> perruquers;
    
    public String getCerca() {
        return cerca;
    }

    public void setCerca(String cerca) {
        this.cerca = cerca;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }
    
    public Date getDataFi() {
        return dataFi;
    }

    public void setDataFi(Date dataFi) {
        this.dataFi = dataFi;
    }

    public String getIdClient() {
        return idClient;
    }

    public void setIdClient(String idClient) {
        this.idClient = idClient;
    }

    public String getIdPerruquer() {
        return idPerruquer;
    }

    public void setIdPerruquer(String idPerruquer) {
        this.idPerruquer = idPerruquer;
    }

    public List<Usuari> getClients() {
        return clients;
    }

    public void setClients(List<Usuari> clients) {
        this.clients = clients;
    }

    public List<Usuari> getPerruquers() {
        return perruquers;
    }

    public void setPerruquers(List<Usuari> perruquers) {
        this.perruquers = perruquers;
    }
    
}
