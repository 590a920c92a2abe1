package pelu.tfc.helper;

import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.model.Preu;

public class PreuHelper extends GenericHelper {

	/**
	 * Searchs Preu entities ordered by nom and tipus
	 * @param tipus Can be a blank space if you don't want to search by type of Preu
	 * @return List<Preu> 
	 */
	@SuppressWarnings("unchecked")
	public static List<Preu> buscar(String tipus, Paginacio paginacio) {
		List<Preu> preus = null;
		HashMap<String, Object> equals = null;
		if(tipus!=null && !"".equals(tipus)){
			equals = new HashMap<String, Object>();
			equals.put("tipus", tipus);
		}
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("nom", "asc");
		orders.put("tipus", "desc");
		preus = (List<Preu>)ptDao.find(Preu.class, null, null, null, equals, null, null, null, paginacio, orders);
		return preus;
	}

	/**
	 * Counts the number of Preus
	 * @param tipus Can be a blank space if you don't want to search by type of Preu
	 * @return int 
	 */
	public static int contar(String tipus) {
		int count = 0;
		HashMap<String, Object> equals = null;
		if(tipus!=null && !"".equals(tipus)){
			equals = new HashMap<String, Object>();
			equals.put("tipus", tipus);
		}
		count = ptDao.count(Preu.class, null, null, null, equals, null, null, null, null);
		return count;
	}

}
