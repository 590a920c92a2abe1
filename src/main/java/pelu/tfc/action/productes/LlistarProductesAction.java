/*
 * Lists products one page at a time, narrowed by the free-text cerca, which _validate caps at 128
 * characters. Only ENCARREGAT is authorized.
 */
package pelu.tfc.action.productes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.model.Producte;

public class LlistarProductesAction extends GenericListAction {

    private String cerca;
    private List<Producte> productes = new ArrayList<Producte>();

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        // Both calls pass the same cerca and the same two false flags; the count sizes the
        // pagination before buscar reads it for the page.
        getPaginacio().setProperties(ProducteHelper.contar(cerca, false, false));
        productes = ProducteHelper.buscar(cerca, false, false, getPaginacio());
        return SUCCESS;
    }

    public String getCerca() {
        return cerca;
    }

    public void setCerca(String cerca) {
        this.cerca = cerca;
    }

    public List<Producte> getProductes() {
        return productes;
    }

    public void setProductes(List<Producte> productes) {
        this.productes = productes;
    }

    public void _validate() {
        // A search of 129 or more characters is flagged on the cerca field; null or empty text
        // passes.
        if(cerca != null && !"".equals(cerca) && cerca.length() > 128) {
            addFieldError("cerca", getText("error.size.cerca"));
        }
    }

}
