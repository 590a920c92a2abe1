/*
 * Loads the expense to show in a form: a new one from GastoHelper.crear when idGasto is null,
 * otherwise the stored one. Only ENCARREGAT is authorized.
 */
package pelu.tfc.action.gasto;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.GastoHelper;
import pelu.tfc.model.Gasto;

public class MostrarGastoAction extends GenericAction {

    private Gasto gasto;
    private Long idGasto;


    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        if(idGasto == null) {
            gasto = GastoHelper.crear();
        } else {
            gasto = GastoHelper.get(idGasto);
            // When the id matches nothing, a plain new Gasto is used instead of null, so the view
            // always has an object; unlike the no-id case, it is not built through crear.
            if(gasto == null) {
                gasto = new Gasto();
            }
        }
        return SUCCESS;
    }

    public Gasto getGasto() {
        return gasto;
    }

    public void setGasto(Gasto gasto) {
        this.gasto = gasto;
    }

    public Long getIdGasto() {
        return idGasto;
    }

    public void setIdGasto(Long idGasto) {
        this.idGasto = idGasto;
    }

}
