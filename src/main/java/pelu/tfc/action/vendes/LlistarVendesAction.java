package pelu.tfc.action.vendes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.bean.CommonFilters;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Venda;

public class LlistarVendesAction extends GenericListAction {

    private CommonFilters filtres = new CommonFilters();
    private List<Venda> vendes;

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        l.add("PERRUQUER");
        return l;
    }

    @Override
    public String _execute() {
        String rol = getAuthusuari().getRol();

        // selector de clients
        filtres.setClients(UsuariHelper.buscar("CLIENT", null, true, null));

        // si és usuari de tipus ENCARREGAT llista totes les ventes (selector de perruquers = perruquers i encarregats)
        if (rol.equals("ENCARREGAT")) {
            // selector de perruquers
            filtres.setPerruquers(UsuariHelper.buscar(new String[]{"PERRUQUER", "ENCARREGAT"}, null, true, null)); // ENCARREGAT i PERRUQUERS

            getPaginacio().setProperties(VendaHelper.contar(filtres.getData(), filtres.getDataFi(), filtres.getIdClient(), filtres.getIdPerruquer()));
            vendes = VendaHelper.buscar(filtres.getData(), filtres.getDataFi(), filtres.getIdClient(), filtres.getIdPerruquer(), getPaginacio());
        } // si és usuari de tipus PERRUQUER només llista les seves ventes
        else {
            getPaginacio().setProperties(VendaHelper.contar(filtres.getData(), filtres.getDataFi(), filtres.getIdClient(), getAuthusuari().getLogin()));
            vendes = VendaHelper.buscar(filtres.getData(), filtres.getDataFi(), filtres.getIdClient(), getAuthusuari().getLogin(), getPaginacio());
        }

        return "success";
    }

    public List<Venda> getVendes() {
        return vendes;
    }

    public void setVendes(List<Venda> vendes) {
        this.vendes = vendes;
    }

    public CommonFilters getFiltres() {
        return filtres;
    }

    public void setFiltres(CommonFilters filtres) {
        this.filtres = filtres;
    }

    @Override
    public void _validate() {
        if (hasErrors()) {
            String rol = getAuthusuari().getRol();

            // es construeixen els selectors de clients
            filtres.setClients(UsuariHelper.buscar("CLIENT", null, true, null));

            // si és usuari de tipus ENCARREGAT el selector de perruquers conté perruquers i encarregats
            if (rol.equals("ENCARREGAT")) {
                // selector de perruquers
                filtres.setPerruquers(UsuariHelper.buscar(new String[]{"PERRUQUER", "ENCARREGAT"}, null, true, null)); // ENCARREGAT i PERRUQUERS
            }
        }
    }

}
