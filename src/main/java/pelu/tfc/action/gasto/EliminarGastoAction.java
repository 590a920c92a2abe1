/*
 * Deletes one expense by the id held in idGasto and reports the outcome as a localized message or
 * error; only ENCARREGAT is authorized.
 */
package pelu.tfc.action.gasto;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.GastoHelper;

public class EliminarGastoAction extends GenericAction {

    private Long idGasto;


    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        // The helper's boolean picks the message: true gives the deleted label, false an error.
        // SUCCESS is returned either way, so a failure shows only as the action error.
        if(GastoHelper.esborrar(idGasto)) {
            addActionMessage(getText("label.gasto.deleted"));
        } else {
            addActionError(getText("error.gasto.deleted"));
        }
        return SUCCESS;
    }

    public Long getIdGasto() {
        return idGasto;
    }

    public void setIdGasto(Long idGasto) {
        this.idGasto = idGasto;
    }

}
