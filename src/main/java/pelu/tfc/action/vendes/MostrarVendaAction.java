/*
 * Prepares the sale form and edits its product and service lists between requests. _execute picks
 * a starting sale from idCita and idVenda, either a blank one, one built from the appointment or a
 * stored one, and wraps it in a VendaBean. The six mostrarVenda_ methods each check roles, then
 * add or remove one used product, sold product or service in the submitted venda bean, identified
 * by idproducteusat, idproductevenut or idserveiusat, changing only that in-memory bean. All these
 * entry points start with initFilters to fill the selectors and, except for a brand new sale in
 * _execute, go through incloureFiltres, which appends an inactive client or hairdresser still
 * referenced by a stored sale.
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
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Producte;
import pelu.tfc.model.Servei;
import pelu.tfc.model.Venda;

/**
 * Accio que mostra la fitxa de la venda segons si es està en un estat de creació, consulta o modificació.
 *
 */
public class MostrarVendaAction extends GenericAction {

    private CommonFilters filtres = new CommonFilters();
    private VendaFilters filtres2 = new VendaFilters();
    /**
     * Appointment to build a new sale from when idVenda is null.
     */
    private Long idCita;
    /**
     * Stored sale to show; together with idCita it selects one of the states in _execute.
     */
    private Long idVenda;
    private VendaBean venda;
    /**
     * Starting unit count for every product or service added to a list, which passes the
     * at-least-1 rule of GuardarVendaAction.
     */
    private static final int DEFAULTVALUE = 1;
    /**
     * Read by mostrarVenda_pusat_add and mostrarVenda_pusat_delete; null makes them change
     * nothing.
     */
    private Long idproducteusat;
    /**
     * Read by the two mostrarVenda_pvenut methods; null makes them change nothing.
     */
    private Long idproductevenut;
    /**
     * Read by the two mostrarVenda_servei methods; null makes them change nothing.
     */
    private Long idserveiusat;

    @Override
    public List<String> getAuthorizedRoles() {
        List<String> l = new ArrayList<String>();
        l.add("ENCARREGAT");
        l.add("PERRUQUER");
        return l;
    }

    @Override
    public String _execute() {
        Venda vendaObj;

        // Selectors are filled before the sale is chosen because incloureFiltres appends to the
        // lists created here.
        initFilters();

        if (idCita == null) {
            // A new blank sale has no stored client or hairdresser, so incloureFiltres is not
            // called in that branch.
            if (idVenda == null) {
                // id CITA és null
                // id VENDA és null
                // --> ESTAT 1 - estem creant una venda nova
                vendaObj = VendaHelper.crear();
            } else {
                // id CITA és null
                // id VENDA no és null
                // --> ESTAT 3 - estem consultant una venda existent
                vendaObj = VendaHelper.get(idVenda);
                // A stored sale may point to a client or hairdresser that was later deactivated;
                // incloureFiltres puts it back into the selectors.
                incloureFiltres(vendaObj);
            }
        } else {
            if (idVenda == null) {
                // id CITA no és null
                // id VENDA és null
                // --> ESTAT 2 - estem realitzant una venda a partir d'una cita
                Cita cita = CitaHelper.get(idCita);
                // An unknown appointment id falls back to a blank sale rather than failing.
                if (cita != null) {
                    vendaObj = VendaHelper.crear(cita);
                } else {
                    vendaObj = VendaHelper.crear();
                }
                incloureFiltres(vendaObj);
            } else {
                // id CITA no és null
                // id VENDA no és null
                // --> ESTAT 3 - estem consultant una venda existent a partir d'una cita
                vendaObj = VendaHelper.get(idVenda);
                incloureFiltres(vendaObj);
            }
        }

        // Whichever state was chosen, the entity is converted into the form bean.
        venda = new VendaBean(vendaObj);

        return "success";
    }

    /**
     * Returns restricted when isAuthorized fails, before the bean or selectors are touched.
     */
    public String mostrarVenda_pusat_add() {
        if (!isAuthorized()) {
            return "restricted";
        }

        initFilters();

        if (idproducteusat != null) {
            // codi per a afegir a la llista el producte usat
            boolean exist = false;
            // A product already in the list is not added again and its units are left as they are.
            if (venda.getProductesusats() != null) {
                Iterator<ProducteItemBean> it = venda.getProductesusats().iterator();
                ProducteItemBean pusat;
                while (it.hasNext()) {
                    pusat = it.next();
                    if (idproducteusat.equals(pusat.getProducte())) {
                        exist = true;
                        break;
                    }
                }
            }

            if (!exist) {
                // es recupera les dades del producte per construir ProducteItemBean
                Producte prod = ProducteHelper.get(idproducteusat);

                // A product with no stock gets an error naming it; an unknown id is ignored
                // silently.
                if (prod != null && prod.getUnitats() > 0) {
                    ProducteItemBean pusat = new ProducteItemBean();
                    pusat.setProducte(idproducteusat);
                    pusat.setVenda(venda.getId());
                    pusat.setNom(prod.getNom());
                    // New items start with DEFAULTVALUE units, maxunitats set to the current stock
                    // and 0 initial units, so with 5 in stock GuardarVendaAction allows up to 5.
                    pusat.setUnitats(DEFAULTVALUE);
                    pusat.setMaxunitats(prod.getUnitats());
                    pusat.setUnitatsInicials(0);

                    // The list is created on the first addition.
                    if (venda.getProductesusats() == null) {
                        venda.setProductesusats(new ArrayList<ProducteItemBean>());
                    }

                    venda.getProductesusats().add(pusat);
                } else if (prod != null) {
                    addActionError(getText("error.venda.producte.unitats.zero", new String[]{prod.getNom()}));
                }
            }
        }

        incloureFiltres();

        return "success";
    }

    /**
     * Same role check as the add methods.
     */
    public String mostrarVenda_pusat_delete() {
        if (!isAuthorized()) {
            return "restricted";
        }

        initFilters();

        if (idproducteusat != null) {
            // codi per a eliminar de la llista el producte usat
            ProducteItemBean pusat = null;
            // Walks the list to the first item with the given product id; pusat is reset after
            // each mismatch so it ends null when none matches, e.g. removing id 7 from [3, 5]
            // changes nothing.
            Iterator<ProducteItemBean> it = venda.getProductesusats().iterator();

            while (it.hasNext()) {
                pusat = it.next();
                if (idproducteusat.equals(pusat.getProducte())) {
                    break;
                }
                pusat = null;
            }

            if (pusat != null) {
                venda.getProductesusats().remove(pusat);
            }
        }

        incloureFiltres();

        return "success";
    }

    public String mostrarVenda_pvenut_add() {
        if (!isAuthorized()) {
            return "restricted";
        }

        initFilters();

        if (idproductevenut != null) {
            // codi per a afegir a la llista el producte venut. Pot ser produte que havien usat també?
            boolean exist = false;
            if (venda.getProductesvenuts() != null) {
                Iterator<ProducteItemBean> it = venda.getProductesvenuts().iterator();
                ProducteItemBean pvenut;
                while (it.hasNext()) {
                    pvenut = it.next();
                    // Sold and used lists are checked separately, so the same product may appear
                    // once in each; GuardarVendaAction then merges such pairs for the stock check.
                    if (idproductevenut.equals(pvenut.getProducte())) {
                        exist = true;
                        break;
                    }
                }
            }

            if (!exist) {
                // es recupera les dades del producte per construir ProducteItemBean
                Producte prod = ProducteHelper.get(idproductevenut);

                if (prod != null && prod.getUnitats() > 0) {
                    ProducteItemBean pvenut = new ProducteItemBean();
                    pvenut.setProducte(idproductevenut);
                    pvenut.setVenda(venda.getId());
                    pvenut.setNom(prod.getNom());
                    pvenut.setUnitats(DEFAULTVALUE);
                    // Only sold products carry a price, copied from the product's pvp.
                    pvenut.setPvp(prod.getPvp());
                    pvenut.setMaxunitats(prod.getUnitats());
                    pvenut.setUnitatsInicials(0);

                    if (venda.getProductesvenuts() == null) {
                        venda.setProductesvenuts(new ArrayList<ProducteItemBean>());
                    }

                    venda.getProductesvenuts().add(pvenut);
                } else if (prod != null) {
                    addActionError(getText("error.venda.producte.unitats.zero", new String[]{prod.getNom()}));
                }
            }
        }

        incloureFiltres();

        return "success";
    }

    public String mostrarVenda_pvenut_delete() {
        if (!isAuthorized()) {
            return "restricted";
        }

        initFilters();

        if (idproductevenut != null) {
            // codi per a eliminar de la llista el producte venut
            ProducteItemBean pvenut = null;
            // Same search as for used products: the first item matching idproductevenut is
            // removed, or none.
            Iterator<ProducteItemBean> it = venda.getProductesvenuts().iterator();

            while (it.hasNext()) {
                pvenut = it.next();
                if (idproductevenut.equals(pvenut.getProducte())) {
                    break;
                }
                pvenut = null;
            }

            if (pvenut != null) {
                venda.getProductesvenuts().remove(pvenut);
            }
        }

        incloureFiltres();

        return "success";
    }

    public String mostrarVenda_servei_add() {
        if (!isAuthorized()) {
            return "restricted";
        }

        initFilters();

        if (idserveiusat != null) {
            // codi per a afegir a la llista un servei
            boolean exist = false;
            // Duplicate services are skipped the same way as products.
            if (venda.getServeisusats() != null) {
                Iterator<ServeiItemBean> it = venda.getServeisusats().iterator();
                ServeiItemBean susat;
                while (it.hasNext()) {
                    susat = it.next();
                    if (idserveiusat.equals(susat.getServei())) {
                        exist = true;
                        break;
                    }
                }
            }

            if (!exist) {
                Servei serv = ServeiHelper.get(idserveiusat);

                // Services have no stock limit, so only an unknown id stops the addition; the
                // price comes from the service's preu.
                if (serv != null) {
                    ServeiItemBean susat = new ServeiItemBean();
                    susat.setServei(idserveiusat);
                    susat.setVenda(venda.getId());
                    susat.setNom(serv.getNom());
                    susat.setUnitats(DEFAULTVALUE);
                    susat.setPvp(serv.getPreu());

                    if (venda.getServeisusats() == null) {
                        venda.setServeisusats(new ArrayList<ServeiItemBean>());
                    }

                    venda.getServeisusats().add(susat);
                }
            }
        }

        // incloureFiltres uses the bean's id, not idVenda, to find the stored sale.
        incloureFiltres();

        return "success";
    }

    public String mostrarVenda_servei_delete() {
        if (!isAuthorized()) {
            return "restricted";
        }

        initFilters();

        if (idserveiusat != null) {
            // codi per a eliminar de la llista el servei
            ServeiItemBean susat = null;
            // Removes the first service with the given id, if any.
            Iterator<ServeiItemBean> it = venda.getServeisusats().iterator();

            while (it.hasNext()) {
                susat = it.next();
                if (idserveiusat.equals(susat.getServei())) {
                    break;
                }
                susat = null;
            }

            if (susat != null) {
                venda.getServeisusats().remove(susat);
            }
        }

        incloureFiltres();

        return "success";
    }

    /**
     * Rebuilds the selectors on every call; the hairdresser selector is set only for ENCARREGAT
     * users, so for a PERRUQUER filtres keeps whatever perruquers list it already had.
     */
    private void initFilters() {
        // selector de clients
        filtres.setClients(UsuariHelper.buscar("CLIENT", null, true, null));
        // selector de perruquers (només per a l'encarregat)
        if (getAuthusuari().getRol().equals("ENCARREGAT")) {
            filtres.setPerruquers(UsuariHelper.buscar(new String[]{"ENCARREGAT", "PERRUQUER"}, null, true, null)); // PERRUQUER i ENCARREGAT
        }

        // selector de productes venuts i productes usats
        filtres2.setProductesusats(ProducteHelper.buscar(null, true, false, null));
        filtres2.setProductesvenuts(ProducteHelper.buscar(null, true, true, null));

        // selector de serveis usats
        filtres2.setServeisusats(ServeiHelper.buscar(null, true, null));
    }

    /**
     * Only a sale already saved has a stored record to compare; the bean's id is used to reload
     * it.
     */
    private void incloureFiltres() {
        // mirem si els camps clients i perruquer desapareguin dels selectors per que sen'ha eliminat o s'ha desactivat algún registre
        if (venda != null && venda.getId() != null) {
            Venda vendaObj = VendaHelper.get(venda.getId());
            incloureFiltres(vendaObj);
        }
    }

    /**
     * Appends an inactive client or hairdresser of the given sale to the selectors, which
     * initFilters must have filled first; a null sale changes nothing.
     */
    private void incloureFiltres(Venda vendaObj) {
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

    // getters i setters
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

    public Long getIdproducteusat() {
        return idproducteusat;
    }

    public void setIdproducteusat(Long idproducteusat) {
        this.idproducteusat = idproducteusat;
    }

    public Long getIdproductevenut() {
        return idproductevenut;
    }

    public void setIdproductevenut(Long idproductevenut) {
        this.idproductevenut = idproductevenut;
    }

    public Long getIdserveiusat() {
        return idserveiusat;
    }

    public void setIdserveiusat(Long idserveiusat) {
        this.idserveiusat = idserveiusat;
    }

    @Override
    public void _validate() {
        // On validation errors the selectors are rebuilt the same way as in the normal paths, so
        // the form can be shown again.
        if (hasErrors()) {
            initFilters();
            incloureFiltres();
        }
    }

}
