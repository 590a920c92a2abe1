/*
 * Lists expenses one page at a time, filtered by the date range and search text held in filtres;
 * only ENCARREGAT is authorized.
 */
package pelu.tfc.action.gasto;

import java.util.ArrayList;
import java.util.List;

import pelu.tfc.action.GenericListAction;
import pelu.tfc.bean.CommonFilters;
import pelu.tfc.helper.GastoHelper;
import pelu.tfc.model.Gasto;

public class LlistarGastoAction extends GenericListAction {

    /**
     * Starts non-null so the filter getters can be read even when no filter was set; gastos
     * likewise starts as an empty list.
     */
    private CommonFilters filtres = new CommonFilters();
    private List<Gasto> gastos = new ArrayList<Gasto>();


    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        return l;
    }

    @Override
    public String _execute() {
        // The count, taken with the same filters, is fed to the pagination first, and buscar then
        // reads that pagination to fetch the page. Keeping this order and identical filter
        // arguments keeps the count and the page in step.
        getPaginacio().setProperties(GastoHelper.contar(filtres.getData(), filtres.getDataFi(), filtres.getCerca()));
        gastos = GastoHelper.buscar(filtres.getData(), filtres.getDataFi(), filtres.getCerca(), getPaginacio());
        return SUCCESS;
    }

    public List<Gasto> getGastos() {
        return gastos;
    }

    public void setGastos(List<Gasto> gastos) {
        this.gastos = gastos;
    }

    public CommonFilters getFiltres() {
        return filtres;
    }

    public void setFiltres(CommonFilters filtres) {
        this.filtres = filtres;
    }

}
