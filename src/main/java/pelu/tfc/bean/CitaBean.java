/*
 * Carries one Cita in flat form. Client and perruquer are reduced to their login strings, and the
 * sale is kept only as its Long id. The bean starts either from defaults or from a Cita copied
 * through its setters. The getters and setters only read and write the fields.
 */
package pelu.tfc.bean;

import java.util.Date;

import pelu.tfc.model.Cita;

public class CitaBean {
    private Long     id;
    private Date     data;
    private String   clientLogin;
    private String   perruquerLogin;
    private String   descripcio;
    private Long     venda;
    
    /**
     * Defaults: no id or venda yet, data set to the moment of construction, and empty strings
     * rather than null for the three text fields.
     */
    public CitaBean() {
        this.id             = null;
        this.data           = new Date();
        this.clientLogin    = "";
        this.perruquerLogin = "";
        this.descripcio     = "";
        this.venda          = null;
    }
    
    /**
     * Calls getLogin on both users, so cita, its client and its perruquer must all be non-null or
     * a NullPointerException is thrown.
     */
    public CitaBean(Cita cita) {
        this.setId(cita.getId());
        this.setData(cita.getData());
        this.setClientLogin(cita.getClient().getLogin());
        this.setPerruquerLogin(cita.getPerruquer().getLogin()); 
        this.setDescripcio(cita.getDescripcio());
        this.setVenda(cita.getVenda());
    }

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

    public String getClientLogin() {
        return clientLogin;
    }

    public void setClientLogin(String clientLogin) {
        this.clientLogin = clientLogin;
    }

    public String getPerruquerLogin() {
        return perruquerLogin;
    }

    public void setPerruquerLogin(String perruquerLogin) {
        this.perruquerLogin = perruquerLogin;
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    public Long getVenda() {
        return venda;
    }

    public void setVenda(Long venda) {
        this.venda = venda;
    }
}
