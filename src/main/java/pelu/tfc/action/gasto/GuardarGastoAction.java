/*
 * Saves an expense through GastoHelper and puts the saved id in idGasto so the next view can
 * reopen that record. _validate adds an error when no expense object was supplied, and only
 * ENCARREGAT is authorized.
 */
package pelu.tfc.action.gasto;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.GastoHelper;
import pelu.tfc.model.Gasto;

public class GuardarGastoAction extends GenericAction {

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
        Gasto result = GastoHelper.guardar(gasto);
        // Success needs both a non-null result and an assigned id. On failure idGasto falls back
        // to the submitted expense's own id, so an edit keeps its record while a new, unsaved one
        // leaves idGasto null.
        if(result != null && result.getId() != null) {
            setIdGasto(result.getId());
            addActionMessage(getText("label.gasto.created"));
        } else {
            addActionError(getText("error.gasto.created"));
            if(gasto.getId() != null) {
                setIdGasto(gasto.getId());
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

    public void _validate() {
        if(gasto == null) {
            addActionError(getText("error.gasto.created"));
        }
    }

}
