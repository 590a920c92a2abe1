package pelu.tfc.helper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.dao.GastoBeneficiDao;
import pelu.tfc.model.GastoBenefici;

public class GastoBeneficiHelper extends GenericHelper {
	private static GastoBeneficiDao gbDao = new GastoBeneficiDao();
	
	/**
	 * Searchs Gastos i Beneficis between a date range. This search has order by dates (asc)
	 * @param dataInici
	 * @param dataFi
	 * @param paginacio
	 * @return List<GastoBenefici> 
	 */
	@SuppressWarnings("unchecked")
	public static List<GastoBenefici> buscar(Date dataInici, Date dataFi, Paginacio paginacio) {
		List<GastoBenefici> gblist = null;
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
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("data", "asc");
		gblist = (List<GastoBenefici>) ptDao.find(GastoBenefici.class,
				startdate, enddate, null, null, null, null, null, paginacio,
				orders);
		return gblist;
	}

	/**
	 * Counts the number of elements searching with a date range.
	 * @param dataInici
	 * @param dataFi
	 * @return int
	 */
	public static int contar(Date dataInici, Date dataFi) {
		int count = 0;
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
		count = ptDao.count(GastoBenefici.class, startdate, enddate,
				null, null, null, null, null, null);
		return count;
	}
	
	/**
	 * Sum the quantitats of the type between two dates
	 * @param dataInici
	 * @param dataFi
	 * @param tipus
	 * @return Double
	 */
	public static Double sumQuantitatByTipus(Date dataInici, Date dataFi, String tipus){
		Double result = null;
		result = gbDao.sumQuantitatByTipus(dataInici,dataFi,tipus);
		return result;
	}

}
