/*
 * Supplies the product for a form: a new one from ProducteHelper.crear when idProducte is null,
 * otherwise the stored one. Only ENCARREGAT is authorized.
 */
package pelu.tfc.action.productes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.model.Producte;

public class MostrarProducteAction extends GenericAction {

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
        if(idProducte == null) {
            producte = ProducteHelper.crear();
        } else {
            producte = ProducteHelper.get(idProducte);
            // An id that matches no product also falls back to crear, so the view always gets a
            // product and an unknown id shows as a new one.
            if(producte == null) {
                producte = ProducteHelper.crear();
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

}
