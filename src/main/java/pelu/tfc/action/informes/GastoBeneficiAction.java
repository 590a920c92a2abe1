/*
 * Builds an income-versus-expense report for a date range. It lists the GastoBenefici entries,
 * sums the amounts of the BENEFICI and GASTO types separately, and stores income minus expenses in
 * result. initTipusBean prepares the two type options with localized labels. Only ENCARREGAT is
 * authorized.
 */
package pelu.tfc.action.informes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.bean.TipusBean;
import pelu.tfc.helper.GastoBeneficiHelper;
import pelu.tfc.model.GastoBenefici;

public class GastoBeneficiAction extends GenericAction {

    /**
     * Type codes passed to the sum queries; their lowercase forms, "benefici" and "gasto", are
     * also used as the text keys for the option labels.
     */
    private String GASTO = "GASTO";
    private String BENEFICI = "BENEFICI";

    private List<TipusBean> tipuslist;
    /**
     * benefici, gasto and result stay null until _execute fills them.
     */
    private Double benefici;
    private Double gasto;
    private Double result;
    private Date dataInici;
    private Date dataFi;
    private List<GastoBenefici> gbList = new ArrayList<GastoBenefici>();


    /**
     * Only ENCARREGAT, as the expenses it lists.
     */
    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        initTipusBean();
        // The entry list is fetched with null as the third argument, while each of the two sums
        // below passes one type code.
        gbList = GastoBeneficiHelper.buscar(dataInici, dataFi, null);
        benefici = GastoBeneficiHelper.sumQuantitatByTipus(dataInici, dataFi, BENEFICI);
        gasto = GastoBeneficiHelper.sumQuantitatByTipus(dataInici, dataFi, GASTO);
        // A null sum counts as zero, so result is always a number; for example, benefici 500.0
        // with a null expense sum gives result 500.0 - 0.0 = 500.0.
        if(benefici == null) {
            benefici = 0.0;
        }
        if(gasto == null) {
            gasto = 0.0;
        }
        result = benefici - gasto;
        return SUCCESS;
    }

    private void initTipusBean() {

        // The list is built once per action instance; a list already set through setTipuslist is
        // kept as it is.
        if(tipuslist == null) {
            tipuslist = new ArrayList<TipusBean>();
            TipusBean benefici = new TipusBean(BENEFICI, getText(BENEFICI.toLowerCase()));
            TipusBean gasto = new TipusBean(GASTO, getText(GASTO.toLowerCase()));
            tipuslist.add(benefici);
            tipuslist.add(gasto);
        }

    }

    public List<TipusBean> getTipuslist() {
        return tipuslist;
    }

    public void setTipuslist(List<TipusBean> tipuslist) {
        this.tipuslist = tipuslist;
    }

    public Double getBenefici() {
        return benefici;
    }

    public void setBenefici(Double benefici) {
        this.benefici = benefici;
    }

    public Double getGasto() {
        return gasto;
    }

    public void setGasto(Double gasto) {
        this.gasto = gasto;
    }

    public Double getResult() {
        return result;
    }

    public void setResult(Double result) {
        this.result = result;
    }

    public Date getDataInici() {
        return dataInici;
    }

    public void setDataInici(Date dataInici) {
        this.dataInici = dataInici;
    }

    public Date getDataFi() {
        return dataFi;
    }

    public void setDataFi(Date dataFi) {
        this.dataFi = dataFi;
    }

    public List<GastoBenefici> getGbList() {
        return gbList;
    }

    public void setGbList(List<GastoBenefici> gbList) {
        this.gbList = gbList;
    }

}
