/*
 * Flattens a Venda into a bean. Users become login strings, and each collection of used services,
 * used products and sold products becomes a list of item beans. Building each item bean does its
 * own helper lookup, so converting a sale costs one lookup per line. The getters and setters only
 * read and write the fields.
 */
package pelu.tfc.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import pelu.tfc.model.ProducteUsat;
import pelu.tfc.model.ProducteVenut;
import pelu.tfc.model.ServeiUsat;
import pelu.tfc.model.Venda;

public class VendaBean {
    private Long                     id;
    private Date                     data;
    private String                   clientLogin;
    private String                   perruquerLogin;
    private Float                    quantitat;
    /**
     * Null by default, and the no-argument constructor leaves it null.
     */
    private String                   nom = null;
    
    /**
     * All three collections stay null unless set, both in the no-argument constructor and whenever
     * the matching Venda collection is null.
     */
    private Collection<ProducteItemBean> productesusats;
    private Collection<ProducteItemBean> productesvenuts;
    private Collection<ServeiItemBean>   serveisusats;
    
    /**
     * Defaults: no id, data set to now, empty logins and a zero amount; nom and the collections
     * stay null.
     */
    public VendaBean() {
        this.id             = null;
        this.data           = new Date();
        this.clientLogin    = "";
        this.perruquerLogin = "";
        this.quantitat      = 0F;
    }
    
    /**
     * venda, its client and its perruquer must be non-null, since getLogin is called on both
     * users.
     */
    public VendaBean(Venda venda) {
        this.setId(venda.getId());
        this.setData(venda.getData());
        this.setClientLogin(venda.getClient().getLogin());
        this.setPerruquerLogin(venda.getPerruquer().getLogin()); 
        this.setQuantitat(venda.getQuantitat());
        this.setNom(venda.getNom());
        
        // A null source collection leaves the field null, while an empty one yields an empty list,
        // so callers must handle both cases.
        if ( venda.getServeisusats() != null) {
            Collection<ServeiItemBean>   servs = 
                new ArrayList<ServeiItemBean>();   
            
            Iterator<ServeiUsat> it = venda.getServeisusats().iterator();
            while(it.hasNext()) {
                ServeiUsat       susat = it.next();
                // Each conversion calls ServeiHelper.get to fetch the service's name and price.
                ServeiItemBean   item = new ServeiItemBean(susat);
                
                servs.add(item);
            }
            this.setServeisusats(servs);
        }
        
        if ( venda.getProductesusats() != null) {
            Collection<ProducteItemBean>   prods = 
                new ArrayList<ProducteItemBean>();   
            
            Iterator<ProducteUsat> it = venda.getProductesusats().iterator();
            while(it.hasNext()) {
                ProducteUsat       pusat = it.next();
                // ProducteUsat is passed to the ProducteItemBean(ProducteItem) constructor, so it
                // is a ProducteItem. Name, price and stock come from ProducteHelper.get.
                ProducteItemBean   item  = new ProducteItemBean(pusat);
                
                prods.add(item);
            }
            this.setProductesusats(prods);
        }
        
        if ( venda.getProductesvenuts() != null) {
            Collection<ProducteItemBean>   prods = 
                new ArrayList<ProducteItemBean>();   
            
            Iterator<ProducteVenut> it = venda.getProductesvenuts().iterator();
            while(it.hasNext()) {
                ProducteVenut      pvenut = it.next();
                // ProducteVenut goes through the same constructor as used products, so both lists
                // share one bean type and the same id-based equality.
                ProducteItemBean   item  = new ProducteItemBean(pvenut);
                
                prods.add(item);
            }
            this.setProductesvenuts(prods);
        }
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

    public Float getQuantitat() {
        return quantitat;
    }

    public void setQuantitat(Float quantitat) {
        this.quantitat = quantitat;
    }

    public Collection<ProducteItemBean> getProductesusats() {
        return productesusats;
    }

    public void setProductesusats(Collection<ProducteItemBean> productesusats) {
        this.productesusats = productesusats;
    }

    public Collection<ProducteItemBean> getProductesvenuts() {
        return productesvenuts;
    }

    public void setProductesvenuts(Collection<ProducteItemBean> productesvenuts) {
        this.productesvenuts = productesvenuts;
    }

    public Collection<ServeiItemBean> getServeisusats() {
        return serveisusats;
    }

    public void setServeisusats(Collection<ServeiItemBean> serveisusats) {
        this.serveisusats = serveisusats;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }
    
    
}
