package pelu.tfc.model;

import java.io.Serializable;

/**
 * Entitat domini producte venut en una venda.
 */
public class ProducteVenut extends ProducteItem implements Serializable {

}
