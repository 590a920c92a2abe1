/*
 * Lists prices one page at a time, narrowed by the type in selectedtipus, and offers PRODUCTE and
 * SERVEI as the type choices. ENCARREGAT, PERRUQUER and CLIENT are all authorized.
 */
package pelu.tfc.action.informes;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.bean.TipusBean;
import pelu.tfc.helper.PreuHelper;
import pelu.tfc.model.Preu;

public class LlistarPreusAction extends GenericListAction {

    /**
     * Type codes; lowercased as "producte" and "servei", they are also the text keys for the
     * option labels.
     */
    private String PRODUCTE = "PRODUCTE";
    private String SERVEI = "SERVEI";

    private List<TipusBean> tipuslist;
    private String selectedtipus;
    private List<Preu> preus = new ArrayList<Preu>();


    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        l.add("PERRUQUER");
        l.add("CLIENT");
        return l;
    }

    @Override
    public String _execute() {
        initTipusBean();
        // Counts with the selected type before fetching, so buscar gets a pagination already sized
        // for the same filter.
        getPaginacio().setProperties(PreuHelper.contar(selectedtipus));
        preus = PreuHelper.buscar(selectedtipus, getPaginacio());
        return SUCCESS;
    }

    private void initTipusBean() {

        if(tipuslist == null) {
            tipuslist = new ArrayList<TipusBean>();
            TipusBean producte = new TipusBean(PRODUCTE, getText(PRODUCTE.toLowerCase()));
            TipusBean servei = new TipusBean(SERVEI, getText(SERVEI.toLowerCase()));
            tipuslist.add(producte);
            tipuslist.add(servei);
        }

    }

    public List<Preu> getPreus() {
        return preus;
    }

    public void setPreus(List<Preu> preus) {
        this.preus = preus;
    }

    public String getSelectedtipus() {
        return selectedtipus;
    }

    public void setSelectedtipus(String selectedtipus) {
        this.selectedtipus = selectedtipus;
    }

    public List<TipusBean> getTipuslist() {
        return tipuslist;
    }

    public void setTipuslist(List<TipusBean> tipuslist) {
        this.tipuslist = tipuslist;
    }

    /**
     * When errors are already recorded, the type list is filled here too, since otherwise only
     * _execute builds it.
     */
    public void _validate() {
        if(hasErrors()) {
            initTipusBean();
        }
    }

}
