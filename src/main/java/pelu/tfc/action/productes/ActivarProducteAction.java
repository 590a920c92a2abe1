/*
 * Activates the product whose id is in idProducte and reports the helper's boolean outcome as a
 * localized message or error; only ENCARREGAT is authorized.
 */
package pelu.tfc.action.productes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.ProducteHelper;

public class ActivarProducteAction extends GenericAction {

    private Long idProducte;


    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        // SUCCESS is returned either way, so a failed activation shows only as the action error.
        if(ProducteHelper.activar(idProducte)) {
            addActionMessage(getText("label.producte.actived"));
        } else {
            addActionError(getText("error.producte.actived"));
        }
        return SUCCESS;
    }

    public Long getIdProducte() {
        return idProducte;
    }

    public void setIdProducte(Long idProducte) {
        this.idProducte = idProducte;
    }

}
