package pelu.tfc.model;

import java.io.Serializable;

/**
 * Entitat domini producte utilitzat en una venda.
 */
public class ProducteUsat extends ProducteItem implements Serializable {
	
}
