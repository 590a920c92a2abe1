package pelu.tfc.helper;

import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.model.Servei;

public class ServeiHelper extends GenericHelper {

	/**
	 * Creates and returns a Servei
	 * @return
	 */
	public static Servei crear() {
		Servei servei = new Servei();
		servei.setActiu(true);
		return servei;
	}

	/**
	 * Persist Servei info
	 * @param servei
	 * @return
	 */
	public static Servei guardar(Servei servei) {
		if (!persist(servei)) {
			return null;
		}
		return servei;
	}

	/**
	 * Deletes a Servei. If it's not allowed to delete should modify the field actiu to 0
	 * @param id
	 * @return boolean
	 */
	public static boolean esborrar(Long id) {
		boolean result = false;
		Servei servei = get(id);
		if (servei != null && servei.getActiu()) {
			result = delete(servei);
			if (!result) {
				servei.setActiu(false);
				servei = guardar(servei);
				if (servei != null && servei.getId()!= null){
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Sets field actiu to 1
	 * @param idServei
	 * @return boolean
	 */
	public static boolean activar(Long idServei) {
		Servei servei = get(idServei);
		if (servei != null) {
			servei.setActiu(true);
			return guardar(servei) != null;
		}
		return false;
	}

	/**
	 * Search just with nom or filters without search by nom
	 * @param cerca Search by nom
	 * @param actius
	 * @param paginacio
	 * @return List<Servei>
	 */
	@SuppressWarnings("unchecked")
	public static List<Servei> buscar(String cerca, boolean actius, Paginacio paginacio) {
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
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("nom", "asc");
		List<Servei> search = (List<Servei>) ptDao.find(Servei.class, null,
				null, null, equals, null, likes, null, paginacio, orders);
		return search;
	}

	/**
	 * Search just with nom or filters without search by nom
	 * @param cerca Search by nom
	 * @param actius
	 * @return int
	 */
	public static int contar(String cerca, boolean actius) {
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
		int search = ptDao.count(Servei.class, null, null, null, equals, null, likes, null, null);
		return search;
	}

	/**
	 * Get Servei with id
	 * @param id
	 * @return Servei
	 */
	public static Servei get(Long id) {
		Servei servei = (Servei) get(Servei.class, id);
		return servei;
	}

}
