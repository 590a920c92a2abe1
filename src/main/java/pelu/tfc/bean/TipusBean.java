package pelu.tfc.bean;

/**
 * Un tipus per als selectors: el seu codi i la seva etiqueta.
 */
public class TipusBean {

    private String codi;
    private String nom;

    public TipusBean(String codi, String nom) {
        this.codi = codi;
        this.nom = nom;
    }

    public String getCodi() {
        return codi;
    }

    public String getNom() {
        return nom;
    }
}
