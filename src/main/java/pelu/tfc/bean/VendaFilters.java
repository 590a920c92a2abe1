/*
 * Holds three lists, productesusats, productesvenuts and serveisusats, as full Producte and Servei
 * models rather than the item beans VendaBean uses. There is no constructor logic, so every list
 * is null until set.
 */
package pelu.tfc.bean;

import java.util.List;

import pelu.tfc.model.Producte;
import pelu.tfc.model.Servei;

public class VendaFilters {

    private List<Producte> productesusats;
    
    private List<Producte> productesvenuts;
    
    private List<Servei>   serveisusats;

    public List<Producte> getProductesusats() {
        return productesusats;
    }

    public void setProductesusats(List<Producte> productesusats) {
        this.productesusats = productesusats;
    }

    public List<Producte> getProductesvenuts() {
        return productesvenuts;
    }

    public void setProductesvenuts(List<Producte> productesvenuts) {
        this.productesvenuts = productesvenuts;
    }

    public List<Servei> getServeisusats() {
        return serveisusats;
    }

    public void setServeisusats(List<Servei> serveisusats) {
        this.serveisusats = serveisusats;
    }
}
