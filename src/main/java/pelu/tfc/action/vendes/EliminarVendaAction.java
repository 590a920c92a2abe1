/*
 * Deletes one sale by idVenda for ENCARREGAT or PERRUQUER users, refusing a PERRUQUER who does not
 * own the sale, and reports the outcome as an action message or error.
 */
package pelu.tfc.action.vendes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Venda;

public class EliminarVendaAction extends GenericAction {

    private Long idVenda;

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        l.add("PERRUQUER");
        return l;
    }

    @Override
    public String _execute() {
        // un perruquer només esborra les seves vendes, com les que li llista llistarVendes
        Venda venda = VendaHelper.get(idVenda);
        // A missing sale skips the owner test and falls through to esborrar, whose false result
        // becomes the error message.
        if (venda != null && getAuthusuari().getRol().equals("PERRUQUER") && !venda.getPerruquer().getLogin().equals(getAuthusuari().getLogin())) {
            return "restricted";
        }
        // Both outcomes return success; only the message differs.
        if (VendaHelper.esborrar(idVenda)) {
            addActionMessage(getText("label.venda.deleted"));
        } else {
            addActionError(getText("error.venda.deleted"));
        }

        return "success";
    }

    public Long getIdVenda() {
        return idVenda;
    }

    public void setIdVenda(Long idVenda) {
        this.idVenda = idVenda;
    }

}
