/*
 * Reuses the client activation behaviour unchanged and only narrows access: getAuthorizedRoles
 * returns a fresh list naming ENCARREGAT alone.
 */
package pelu.tfc.action.usuaris.perruquers;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.usuaris.clients.ActivarClientAction;

public class ActivarPerruquerAction extends ActivarClientAction {

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

}
