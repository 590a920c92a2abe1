package pelu.tfc.action.usuaris.perruquers;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.usuaris.clients.MostrarClientAction;

/**
 * Accio que mostra el perruquer. Només l'encarregat hi té accés.
 *
 */
public class MostrarPerruquerAction extends MostrarClientAction {

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

}
