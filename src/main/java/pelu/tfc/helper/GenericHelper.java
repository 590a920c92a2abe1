/*
 * Gives subclasses static persist, get and delete calls that pass straight to one shared
 * PeluTfcDao, with lookup by a Long or a String key.
 */
package pelu.tfc.helper;

import pelu.tfc.dao.PeluTfcDao;
import pelu.tfc.dao.PeluTfcDaoImpl;

public class GenericHelper {
	/**
	 * Created once at class load and shared by every subclass, which also calls its find and count
	 * directly.
	 */
	protected static PeluTfcDao ptDao = new PeluTfcDaoImpl();
	
	protected static boolean persist(Object obj) {
		// Subclass guardar methods turn a false result here into a null return.
		return ptDao.persist(obj);
	}

	protected static Object get(Class<?> objClass, Long id) {
		return ptDao.get(objClass,id);
	}
	
	protected static Object get(Class<?> objClass, String id) {
		return ptDao.get(objClass,id);
	}

	protected static boolean delete(Object obj) {
		return ptDao.delete(obj);
	}
	
}
