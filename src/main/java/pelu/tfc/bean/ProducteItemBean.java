/*
 * Describes one product line of a sale: the sale and product ids, the product name and price, the
 * units on the line, and the allowed unit range. The ProducteItem constructor fills it by
 * combining the item with the Producte fetched through ProducteHelper.get. Equality is keyed on
 * the sale and product ids alone.
 */
package pelu.tfc.bean;

import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.model.Producte;
import pelu.tfc.model.ProducteItem;

public class ProducteItemBean {
    private Long     venda;
    private Long     producte;
    private String   nom;
    private Integer  unitats;
    private Float    pvp;
    /**
     * Lower bound for unitats, 1 by default; the ProducteItem constructor leaves it unchanged.
     */
    private Integer  minunitats = 1;
    private Integer  maxunitats;
    private Integer  unitatsInicials;
    
    public ProducteItemBean() {
        
    }
    
    public ProducteItemBean(ProducteItem item) {
        
        // One lookup per item. The result is used right away, so if the lookup yields null the
        // next line throws NullPointerException.
        Producte prod = ProducteHelper.get(item.getProducte());
        
        this.setNom(prod.getNom());
        this.setPvp(prod.getPvp());
        this.setVenda(item.getVenda());
        this.setProducte(item.getProducte());
        this.setUnitats(item.getUnitats());
        this.setMaxunitats(prod.getUnitats()); // Quantitat actual del producte al magatzem
        this.setUnitatsInicials(item.getUnitats()); // Quantitat inicial de l'ítem
    }

    public Long getVenda() {
        return venda;
    }

    public void setVenda(Long venda) {
        this.venda = venda;
    }

    public Long getProducte() {
        return producte;
    }

    public void setProducte(Long producte) {
        this.producte = producte;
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

    public Integer getMinunitats() {
        return minunitats;
    }

    public void setMinunitats(Integer minunitats) {
        this.minunitats = minunitats;
    }

    public Integer getMaxunitats() {
        return maxunitats;
    }

    public void setMaxunitats(Integer maxunitats) {
        this.maxunitats = maxunitats;
    }

    public Integer getUnitatsInicials() {
        return unitatsInicials;
    }

    public void setUnitatsInicials(Integer unitatsInicials) {
        this.unitatsInicials = unitatsInicials;
    }

    /**
     * Hashes only producte and venda, the same fields equals compares, so equal beans always share
     * a hash code in hash-based collections.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((producte == null) ? 0 : producte.hashCode());
        result = prime * result + ((venda == null) ? 0 : venda.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ProducteItemBean other = (ProducteItemBean) obj;
        if (producte == null) {
            if (other.producte != null)
                return false;
        } else if (!producte.equals(other.producte))
            return false;
        if (venda == null) {
            if (other.venda != null)
                return false;
        } else if (!venda.equals(other.venda))
            return false;
        return true;
    }
    
    
}
