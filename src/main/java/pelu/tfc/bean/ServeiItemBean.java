/*
 * Describes one service line of a sale with the sale and service ids, the service name and price,
 * and the unit count. The ServeiUsat constructor fills it by fetching the Servei through
 * ServeiHelper.get and copying the ids and units from the ServeiUsat.
 */
package pelu.tfc.bean;

import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.model.Servei;
import pelu.tfc.model.ServeiUsat;

public class ServeiItemBean {
    private Long     venda;
    private Long     servei;
    private String   nom;
    private Integer  unitats;
    private Float    pvp;
        
    public ServeiItemBean() {
        
    }
    
    public ServeiItemBean(ServeiUsat susat) {
        // pvp takes the service's getPreu value. If the lookup yields null, the next line throws
        // NullPointerException.
        Servei       serv = ServeiHelper.get(susat.getServei());
        
        this.setNom(serv.getNom());
        this.setPvp(serv.getPreu());
        this.setVenda(susat.getVenda());
        this.setServei(susat.getServei());
        this.setUnitats(susat.getUnitats());
    }
    
    public Long getVenda() {
        return venda;
    }

    public void setVenda(Long venda) {
        this.venda = venda;
    }

    public Long getServei() {
        return servei;
    }

    public void setServei(Long servei) {
        this.servei = servei;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public Integer getUnitats() {
        return unitats;
    }

    public void setUnitats(Integer unitats) {
        this.unitats = unitats;
    }

    public Float getPvp() {
        return pvp;
    }

    public void setPvp(Float pvp) {
        this.pvp = pvp;
    }
}
