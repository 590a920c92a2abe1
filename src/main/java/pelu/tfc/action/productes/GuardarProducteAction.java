/*
 * Saves a product through ProducteHelper after _validate has checked its price against its public
 * flag, then puts the saved id in idProducte. Only ENCARREGAT is authorized.
 */
package pelu.tfc.action.productes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.model.Producte;

public class GuardarProducteAction extends GenericAction {

    private Producte producte;
    private Long idProducte;


    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        Producte result = ProducteHelper.guardar(producte);
        // Success needs a returned product that has an id. On failure idProducte falls back to the
        // submitted product's id, if it has one.
        if(result != null && result.getId() != null) {
            setIdProducte(result.getId());
            addActionMessage(getText("label.producte.created"));
        } else {
            addActionError(getText("error.producte.created"));
            if(producte.getId() != null) {
                setIdProducte(producte.getId());
            }
        }
        return SUCCESS;
    }

    public Producte getProducte() {
        return producte;
    }

    public void setProducte(Producte producte) {
        this.producte = producte;
    }

    public Long getIdProducte() {
        return idProducte;
    }

    public void setIdProducte(Long idProducte) {
        this.idProducte = idProducte;
    }

    /**
     * Price rule: a public product needs a pvp above zero, or an error is added; a product that is
     * not public has its pvp forced to 0. For example, pvp 12.5 with ppublic false is saved as 0,
     * while a null or 0 pvp with ppublic true is rejected.
     */
    public void _validate() {
        if(producte == null) {
            addActionError(getText("error.producte.created"));
        } else {
            if(producte.getPvp() == null) {
                if(producte.getPpublic()) {
                    addActionError(getText("error.producte.public"));
                } else {
                    producte.setPvp(0F);
                }
            } else {
                if(producte.getPpublic()) {
                    if(producte.getPvp() <= 0 ) {
                        addActionError(getText("error.producte.public"));
                    }
                } else {
                    producte.setPvp(0F);
                }
            }
        }
    }

}
