package pelu.tfc.helper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.model.Gasto;

public class GastoHelper extends GenericHelper {
	
	/**
	 * Creates and returns a Gasto
	 * @return
	 */
	public static Gasto crear() {
		Gasto gasto = new Gasto();
		return gasto;
	}

	/**
	 * Persist Gasto info
	 * @param gasto
	 * @return
	 */
	public static Gasto guardar(Gasto gasto) {
		if (!persist(gasto)) {
			return null;
		}
		return gasto;
	}

	/**
	 * Delete a Gasto
	 * @param id
	 * @return
	 */
	public static boolean esborrar(Long id) {
		Gasto gasto = get(id);
		if (gasto != null) {
			return delete(gasto);
		}
		return true;
	}

	/**
	 * Searchs Gastos with a date range and a word search
	 * @param dataInici
	 * @param dataFi
	 * @param cerca
	 * @param paginacio
	 * @return List of Gasto
	 */
	@SuppressWarnings("unchecked")
	public static List<Gasto> buscar(Date dataInici, Date dataFi,
			String cerca, Paginacio paginacio) {
		HashMap<String, Date> startdate = null;
		HashMap<String, Date> enddate = null;
		if (dataInici != null) {
			startdate = new HashMap<String, Date>();
			startdate.put("data", dataInici);
		}
		if (dataFi != null) {
			enddate = new HashMap<String, Date>();
			enddate.put("data", dataFi);
		}
		HashMap<String, String> likes = null;
		if (cerca != null && !"".equals(cerca)) {
			likes = new HashMap<String, String>();
			likes.put("nom", "%" + cerca + "%");
		}
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("data", "desc");
		List<Gasto> search = (List<Gasto>) ptDao.find(Gasto.class, startdate,
				enddate, null, null, null, likes, null, paginacio, orders);
		return search;
	}

	/**
	 * Counts the number of gastos searching with a date range and a search.
	 * @param dataInici
	 * @param dataFi
	 * @param cerca
	 * @return int
	 */
	public static int contar(Date dataInici, Date dataFi, String cerca) {
		HashMap<String, Date> startdate = null;
		HashMap<String, Date> enddate = null;
		if (dataInici != null) {
			startdate = new HashMap<String, Date>();
			startdate.put("data", dataInici);
		}
		if (dataFi != null) {
			enddate = new HashMap<String, Date>();
			enddate.put("data", dataFi);
		}
		HashMap<String, String> likes = null;
		if (cerca != null && !"".equals(cerca)) {
			likes = new HashMap<String, String>();
			likes.put("nom", "%" + cerca + "%");
		}
		int count = ptDao.count(Gasto.class, startdate, enddate, null, null,
				null, likes, null, null);
		return count;
	}

	/**
	 * Get Gasto with id
	 * @param id
	 * @return Gasto
	 */
	public static Gasto get(Long id) {
		Gasto gasto = (Gasto) get(Gasto.class, id);
		return gasto;
	}

}
