package pelu.tfc.helper;

import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.model.Producte;

public class ProducteHelper extends GenericHelper {

	/**
	 * Creates and returns a Producte
	 * @return
	 */
	public static Producte crear() {
		Producte producte = new Producte();
		producte.setActiu(true);
		producte.setPpublic(false);
		return producte;
	}

	/**
	 * Persist Producte info
	 * @param producte
	 * @return
	 */
	public static Producte guardar(Producte producte) {
		if (!persist(producte)) {
			return null;
		}
		return producte;
	}

	/**
	 * Deletes a producte. If not possible modify field actiu to 0
	 * @param id
	 * @return boolean
	 */
	public static boolean esborrar(Long id) {
		boolean result = false;
		Producte producte = get(id);
		if (producte != null && producte.getActiu()) {
			result = delete(producte);
			if (!result) {
				producte.setActiu(false);
				producte = guardar(producte);
				if (producte != null && producte.getId() != null){
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Sets the field actiu to 1
	 * @param idProducte
	 * @return boolean
	 */
	public static boolean activar(Long idProducte) {
		Producte producte = get(idProducte);
		if (producte != null) {
			producte.setActiu(true);
			return guardar(producte) != null;
		}
		return false;
	}

	/**
	 * Search just with nom or filters without search by nom. The blank space ("") can't be 
	 * passed as a search word.
	 * @param cerca Search by nom
	 * @param actius
	 * @param publics
	 * @param paginacio
	 * @return List<Producte>
	 */
	@SuppressWarnings("unchecked")
	public static List<Producte> buscar(String cerca, boolean actius,
			boolean publics, Paginacio paginacio) {
		HashMap<String, String> likes = null;
		if (cerca != null && !"".equals(cerca)) {
			likes = new HashMap<String, String>();
			likes.put("nom", "%" + cerca + "%");
		}
		HashMap<String, Object> equals = null;
		if (actius) {
			equals = new HashMap<String, Object>();
			equals.put("actiu", actius);
		}
		if (publics) {
			if (equals == null) {
				equals = new HashMap<String, Object>();
			}
			equals.put("ppublic", publics);
		}
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("nom", "asc");
		List<Producte> search = (List<Producte>) ptDao.find(Producte.class,
				null, null, null, equals, null, likes, null, paginacio, orders);
		return search;
	}

	/**
	 * Search just with nom or filters without search by nom
	 * @param cerca Search by nom,
	 * @param actius
	 * @param publics
	 * @return int
	 */
	public static int contar(String cerca, boolean actius, boolean publics) {
		HashMap<String, String> likes = null;
		if (cerca != null && !"".equals(cerca)) {
			likes = new HashMap<String, String>();
			likes.put("nom", "%" + cerca + "%");
		}
		HashMap<String, Object> equals = null;
		if (actius) {
			equals = new HashMap<String, Object>();
			equals.put("actiu", actius);
		}
		if (publics) {
			if (equals == null) {
				equals = new HashMap<String, Object>();
			}
			equals.put("ppublic", publics);
		}
		int search = ptDao.count(Producte.class, null, null, null, equals,
				null, likes, null, null);
		return search;
	}

	/**
	 * Get Producte with id
	 * @param id
	 * @return Producte
	 */
	public static Producte get(Long id) {
		Producte producte = (Producte) get(Producte.class, id);
		return producte;
	}

}
