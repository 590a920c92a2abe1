/*
 * Validates and saves a sale edited in the form, optionally tied to an appointment through idCita.
 * _validate checks that the sale has services or sold products, that every unit count is at least
 * 1 and that products stay within stock, with an extra check on the combined units of a product
 * that is both sold and used. When errors are found it refills the client, hairdresser, product
 * and service selectors in filtres and filtres2 so the form can be shown again. _execute refuses a
 * PERRUQUER saving another hairdresser's stored sale, then hands the bean to VendaHelper.guardar
 * and keeps the saved id in idVenda.
 */
package pelu.tfc.action.vendes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pelu.tfc.action.GenericAction;
import pelu.tfc.bean.CommonFilters;
import pelu.tfc.bean.ProducteItemBean;
import pelu.tfc.bean.ServeiItemBean;
import pelu.tfc.bean.VendaBean;
import pelu.tfc.bean.VendaFilters;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Venda;

public class GuardarVendaAction extends GenericAction {

    /**
     * Selector lists for clients and hairdressers, filled by _validate only when errors are found.
     */
    private CommonFilters filtres = new CommonFilters();
    /**
     * Selector lists of usable products, sellable products and services, filled alongside filtres.
     */
    private VendaFilters filtres2 = new VendaFilters();
    /**
     * Appointment the sale comes from, passed as is to VendaHelper.guardar; may be null.
     */
    private Long idCita;
    /**
     * Id of the saved sale after _execute, or the bean's own id when saving fails.
     */
    private Long idVenda;
    private VendaBean venda;

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        l.add("PERRUQUER");
        return l;
    }

    @Override
    public String _execute() {
        // un perruquer només modifica les seves vendes, com les que li llista llistarVendes
        Venda vendaObj = venda.getId() == null ? null : VendaHelper.get(venda.getId());
        // ENCARREGAT users pass; a PERRUQUER may only save sales whose stored hairdresser login
        // equals their own.
        if (vendaObj != null && getAuthusuari().getRol().equals("PERRUQUER") && !vendaObj.getPerruquer().getLogin().equals(getAuthusuari().getLogin())) {
            return "restricted";
        }
        // A null result or one without an id counts as a failed save.
        Venda result = VendaHelper.guardar(venda, idCita);
        if (result != null && result.getId() != null) {
            setIdVenda(result.getId());
            addActionMessage(getText("label.venda.created"));
        } else {
            addActionError(getText("error.venda.created"));
            // Keeping the existing id on failure lets the result still refer to the sale being
            // edited; for a new sale idVenda stays null.
            if (venda.getId() != null) {
                setIdVenda(venda.getId());
            }
        }

        return "success";
    }

    public CommonFilters getFiltres() {
        return filtres;
    }

    public void setFiltres(CommonFilters filtres) {
        this.filtres = filtres;
    }

    public Long getIdCita() {
        return idCita;
    }

    public void setIdCita(Long idCita) {
        this.idCita = idCita;
    }

    public Long getIdVenda() {
        return idVenda;
    }

    public void setIdVenda(Long idVenda) {
        this.idVenda = idVenda;
    }

    public VendaBean getVenda() {
        return venda;
    }

    public void setVenda(VendaBean venda) {
        this.venda = venda;
    }

    public VendaFilters getFiltres2() {
        return filtres2;
    }

    public void setFiltres2(VendaFilters filtres2) {
        this.filtres2 = filtres2;
    }

    /**
     * Adds one action error per broken rule, so several can be reported together; a null bean
     * gives a single creation error.
     */
    @Override
    public void _validate() {
        if (venda != null) {
            // A sale needs at least one service or one sold product; a null list counts as empty.
            if ((venda.getServeisusats() == null || (venda.getServeisusats() != null && venda.getServeisusats().size() == 0))
                    && (venda.getProductesvenuts() == null || (venda.getProductesvenuts() != null && venda.getProductesvenuts().size() == 0))) {
                addActionError(getText("error.venda.serveis.productes.buit"));
            }

            // Used products are only allowed alongside at least one service.
            if ((venda.getServeisusats() == null || (venda.getServeisusats() != null && venda.getServeisusats().size() == 0))
                    && (venda.getProductesusats() != null && venda.getProductesusats().size() > 0)) {
                addActionError(getText("error.venda.productesusats.noservei"));
            }

            // checks the field 'unitats' to have a correct value
            if (venda.getServeisusats() != null) {
                Iterator<ServeiItemBean> it1 = venda.getServeisusats().iterator();
                ServeiItemBean bean;

                while (it1.hasNext()) {
                    bean = it1.next();

                    // Null or below 1 units are rejected, e.g. 0 or -2, with the service name in
                    // the message.
                    if (bean.getUnitats() == null || bean.getUnitats() != null && bean.getUnitats() < 1) {
                        addActionError(getText("error.venda.servei.unitats.negatives", new String[]{bean.getNom()}));
                    }
                }
            }

            /**
             * Caldria arreglar id del producte venut treu 2 items d'stock.
             * 
             * Algoritme:
             * 
             * - Bucle sobre venut. Retorna una llista amb les identitats que es repeteixen.
             * - Amb la llista anterior, si el producte venut -amb la identitat- pleguen les unitats.
             * - Bucle sobre la llista anterior per veure que no entran en conflicte amb l'stock que tenen.
             *
             */
            List<ProducteItemBean> common = new ArrayList<ProducteItemBean>();
            // A product in both lists draws on the same stock, so each pair that
            // ProducteItemBean.equals matches is merged into one item in common with units and
            // initial units summed; max units come from the sold item.
            if (venda.getProductesvenuts() != null && venda.getProductesusats() != null) {
                Iterator<ProducteItemBean> it = venda.getProductesvenuts().iterator();
                Iterator<ProducteItemBean> it1;
                ProducteItemBean bean, bean1;

                while (it.hasNext()) {
                    bean = it.next();

                    it1 = venda.getProductesusats().iterator();
                    while (it1.hasNext()) {
                        bean1 = it1.next();

                        // unes unitats buides no se sumen: les comprova el bucle de cada llista
                        if (bean.equals(bean1) && bean.getUnitats() != null && bean1.getUnitats() != null) {
                            ProducteItemBean result = new ProducteItemBean();
                            result.setNom(bean.getNom());
                            result.setVenda(bean.getVenda());
                            result.setProducte(bean.getProducte());
                            result.setMinunitats(bean.getMinunitats());
                            result.setUnitatsInicials(bean.getUnitatsInicials() + bean1.getUnitatsInicials());
                            result.setMaxunitats(bean.getMaxunitats());
                            result.setPvp(bean.getPvp());
                            result.setUnitats(bean.getUnitats() + bean1.getUnitats());
                            common.add(result);
                        }
                    }
                }
            }

            int length = common.size();
            for (int i = 0; i < length; i++) {
                ProducteItemBean bean = common.get(i);

                // The limit is initial units plus maxunitats: e.g. sold 3 and used 2 give 5 units,
                // with initial units 0+0 and maxunitats 4 the limit is 4, so the error is raised
                // and names 4.
                if (bean.getUnitats() > (bean.getUnitatsInicials() + bean.getMaxunitats())) {
                    addActionError(getText("error.venda.producte.unitats",
                            new String[]{
                                bean.getNom(),
                                new Integer((bean.getMaxunitats() + bean.getUnitatsInicials())).toString()
                            }
                    ));
                }
            }

            if (venda.getProductesusats() != null) {
                Iterator<ProducteItemBean> it1 = venda.getProductesusats().iterator();
                ProducteItemBean bean;

                while (it1.hasNext()) {
                    bean = it1.next();

                    // Items already merged into common were checked on their combined units and
                    // are skipped here, which depends on ProducteItemBean.equals matching the
                    // merged copy; a null unit count is left to the check below.
                    if (!common.contains(bean)) {
                        if (bean.getUnitats() != null && bean.getUnitats() > (bean.getUnitatsInicials() + bean.getMaxunitats())) {
                            addActionError(getText("error.venda.producte.unitats",
                                    new String[]{
                                        bean.getNom(),
                                        new Integer((bean.getMaxunitats() + bean.getUnitatsInicials())).toString()
                                    }
                            ));
                        }
                    }

                    // Runs for every used product, merged or not.
                    if (bean.getUnitats() == null || bean.getUnitats() != null && bean.getUnitats() < 1) {
                        addActionError(getText("error.venda.producte.unitats.negatives", new String[]{bean.getNom()}));
                    }
                }
            }

            if (venda.getProductesvenuts() != null) {
                Iterator<ProducteItemBean> it2 = venda.getProductesvenuts().iterator();
                ProducteItemBean bean;

                while (it2.hasNext()) {
                    bean = it2.next();

                    // Same two checks for sold products as for used ones above.
                    if (!common.contains(bean)) {
                        if (bean.getUnitats() != null && bean.getUnitats() > (bean.getUnitatsInicials() + bean.getMaxunitats())) {
                            addActionError(getText("error.venda.producte.unitats",
                                    new String[]{
                                        bean.getNom(),
                                        new Integer((bean.getMaxunitats() + bean.getUnitatsInicials())).toString()
                                    }
                            ));
                        }
                    }

                    if (bean.getUnitats() == null || bean.getUnitats() != null && bean.getUnitats() < 1) {
                        addActionError(getText("error.venda.producte.unitats.negatives", new String[]{bean.getNom()}));
                    }
                }
            }
        } else {
            addActionError(getText("error.venda.created"));
        }

        // hasErrors also counts errors added before this method; only then are the selectors
        // rebuilt, and the hairdresser one only for an ENCARREGAT.
        if (hasErrors()) {
            // selector de clients
            filtres.setClients(UsuariHelper.buscar("CLIENT", null, true, null));
            // selector de perruquers
            if (getAuthusuari().getRol().equals("ENCARREGAT")) {
                filtres.setPerruquers(UsuariHelper.buscar(new String[]{"ENCARREGAT", "PERRUQUER"}, null, true, null)); // PERRUQUER i ENCARREGAT
            }

            // selector de productes venuts i productes usats
            filtres2.setProductesusats(ProducteHelper.buscar(null, true, false, null));
            filtres2.setProductesvenuts(ProducteHelper.buscar(null, true, true, null));

            // selector de serveis usats
            filtres2.setServeisusats(ServeiHelper.buscar(null, true, null));

            // mirem si els camps clients i perruquer desapareguin dels selectors per que sen'ha eliminat o s'ha desactivat algún registre
            if (venda != null && venda.getId() != null) {
                // The stored sale's client and hairdresser are appended when inactive so the
                // selectors still hold the values the sale refers to; a new sale has no stored
                // record to check.
                Venda vendaObj = VendaHelper.get(venda.getId());
                if (vendaObj != null) {
                    if (!vendaObj.getClient().getActiu()) {
                        // s'afegeix a la vista el camp ja que sera un no actiu
                        filtres.getClients().add(vendaObj.getClient());
                    }
                    if (!vendaObj.getPerruquer().getActiu()) {
                        // s'afegeix a la vista el camp ja que sera un no actiu
                        filtres.getPerruquers().add(vendaObj.getPerruquer());
                    }
                }
            }
        }
    }

}
