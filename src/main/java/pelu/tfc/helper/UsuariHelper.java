package pelu.tfc.helper;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.dao.UsuariDao;
import pelu.tfc.model.Usuari;
import pelu.tfc.utils.Utilities;

public class UsuariHelper extends GenericHelper {
	private static UsuariDao userDao = new UsuariDao();
	
	/**
	 * Creates and returns a Usuari
	 * @return
	 */
	public static Usuari crear() {
		Usuari user = new Usuari();
		user.setData(new Date());
		user.setActiu(true);
		return user;
	}

	/**
	 * Persist Usuari info. A new user gets a generated login and password.
	 * @param user
	 * @return Usuari with the login and the generated plain password (null if none was generated)
	 */
	public static Usuari guardar(Usuari user) {
		Usuari result = new Usuari();
		String login = null;
		String contrasenya = null;
		if(user.getLogin() == null || "".equals(user.getLogin()) ){
			login = generaLogin(user);
			user.setLogin(login);
			contrasenya=generaContrasenya(user);
			user.setContrasenya(encriptar(contrasenya));
		}
		if (!persist(user)) {
			return null;
		}
		result.setLogin(user.getLogin());
		result.setContrasenya(contrasenya);
		return result;
	}
	
	/**
	 * Updates password 
	 * @param login
	 * @param contrasenya
	 * @return boolean
	 */
	public static boolean updateContrasenya(String login, String contrasenya){
		if(existeix(login)){
			return userDao.updateContrasenya(login, encriptar(contrasenya));
		}
		return false;
	}
	
	/**
	 * Generates a login with the first letters of the name and with the first surname
	 * @param user
	 * @return
	 */
	private static String generaLogin(Usuari user) {
		String nom = Utilities.cleanString(user.getNom());
		String cognom1 = Utilities.cleanString(user.getCognom1());
		int i = 1;
		int number = 1;
		String login;
		do {
			login = "";
			if(nom.length()>=i){
				login+=nom.substring(0, i);
				login+=cognom1;
				if (login.length() >= 32) {
					login = login.substring(0, 22);
				}
			}else{
				login+=nom;
				login+=cognom1;
				if (login.length() >= 32) {
					login = login.substring(0, 22);
				}
				login+=number;
				number++;
			}
			i++;
		} while (existeix(login));
		return login;
	}
	
	/**
	 * Generates a password made of random letters and digits.
	 * @param user
	 * @return
	 */
	private static String generaContrasenya(Usuari user) {
		String caracters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
		SecureRandom random = new SecureRandom();
		StringBuilder contrasenya = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			contrasenya.append(caracters.charAt(random.nextInt(caracters.length())));
		}
		return contrasenya.toString();
	}

	/**
	 * Encrypt a string
	 * @param cadena
	 * @return String
	 */
	private static String encriptar(String cadena){
		String result = Utilities.getEncriptSHA256(cadena);
		return result;
	}
	
	/**
	 * Verifies that a login exists
	 * @param login
	 * @return
	 */
	public static boolean existeix(String login){
		Usuari user = get(login);
		if(user != null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Sets actiu field to 1 (true)
	 * @param login
	 * @return boolean
	 */
	public static boolean activar(String login) {
		Usuari user = get(login);
		if (user != null) {
			user.setActiu(true);
			return guardar(user) != null;
		}
		return false;
	}

	/**
	 * Verifies that the user exists and exists also the pair username-password.
	 * @param login
	 * @param contrasenya
	 * @return Usuari. Null if the user doesn't exist or the pair username-password is incorrect.
	 */
	public static Usuari validarUsuari(String login, String contrasenya){
		Usuari user = (Usuari) get(Usuari.class, login);
		if(user == null){
			return null;
		}else if(user.getContrasenya().equals(encriptar(contrasenya))){
			return user;
		}else{
			return null;
		}
	}
	
	/**
	 * Searchs Usuaris by a word search
	 * @param rol	Rol of the user
	 * @param cerca Can be a blank space
	 * @param actius
	 * @param paginacio
	 * @return List<Usuari>
	 */
	@SuppressWarnings("unchecked")
	public static List<Usuari> buscar(String rol, String cerca, boolean actius, Paginacio paginacio){
		List<Usuari> users = null;
		HashMap<String, Object> equals = null;
		if(rol != null){
			equals = new HashMap<String,Object>();
			equals.put("rol", rol);
		}
		if(actius){
			if(equals == null){
				equals = new HashMap<String,Object>();
			}
			equals.put("actiu", actius);
		}
		HashMap<String, String> likes = null;
		if(cerca !=null){
			likes = new HashMap<String,String>();
			likes.put("login", "%"+cerca+"%");
			likes.put("nom", "%"+cerca+"%");
			likes.put("cognom1", "%"+cerca+"%");
			likes.put("cognom2", "%"+cerca+"%");
		}
		HashMap<String, String> orders = new HashMap<String,String>();
		orders.put("cognom1","asc");
		orders.put("nom","asc");
		users = (List<Usuari>)ptDao.find(Usuari.class, null, null, null, equals, null, null, likes, paginacio, orders);
		return users;
	}
	
	/**
	 * Counts the number of users searching by a word
	 * @param rol
	 * @param cerca
	 * @param actius
	 * @return int
	 */
	public static int contar(String rol, String cerca, boolean actius){
		int count = 0;
		HashMap<String, Object> equals = null;
		if(rol != null){
			equals = new HashMap<String,Object>();
			equals.put("rol", rol);
		}
		if(actius){
			if(equals == null){
				equals = new HashMap<String,Object>();
			}
			equals.put("actiu", actius);
		}
		HashMap<String, String> likes = null;
		if(cerca !=null){
			likes = new HashMap<String,String>();
			likes.put("login", "%"+cerca+"%");
			likes.put("nom", "%"+cerca+"%");
			likes.put("cognom1", "%"+cerca+"%");
			likes.put("cognom2", "%"+cerca+"%");
		}
		count = ptDao.count(Usuari.class, null, null, null, equals, null, null, likes, null);
		return count;
	}
	
	/**
	 * To allow search for more than one role at the same time
	 * @param rols
	 * @param cerca Can be a blank space
	 * @param actius
	 * @param paginacio
	 * @return List<Usuari>
	 */
	@SuppressWarnings("unchecked")
	public static List<Usuari> buscar(String[] rols, String cerca, boolean actius, Paginacio paginacio){
		List<Usuari> users = null;
		HashMap<String,String[]> in = null;
		if(rols != null){
			in = new HashMap<String,String[]>();
			in.put("rol", rols);
		}
		HashMap<String, Object> equals = null;
		if(actius){
			equals = new HashMap<String,Object>();
			equals.put("actiu", actius);
		}
		HashMap<String, String> likes = null;
		if(cerca !=null){
			likes = new HashMap<String,String>();
			likes.put("login", "%"+cerca+"%");
			likes.put("nom", "%"+cerca+"%");
			likes.put("cognom1", "%"+cerca+"%");
			likes.put("cognom2", "%"+cerca+"%");
		}
		HashMap<String, String> orders = new HashMap<String,String>();
		orders.put("cognom1","asc");
		orders.put("nom","asc");
		users = (List<Usuari>)ptDao.find(Usuari.class, null, null,in, equals, null, null, likes, paginacio, orders);
		return users;
	}
	
	/**
	 * Counts the number of Usuaris with a search word
	 * @param rols
	 * @param cerca
	 * @param actius
	 * @return int
	 */
	public static int contar(String[] rols, String cerca, boolean actius){
		int count = 0;
		HashMap<String,String[]> in = null;
		if(rols != null){
			in = new HashMap<String,String[]>();
			in.put("rol", rols);
		}
		HashMap<String, Object> equals = null;
		if(actius){
			equals = new HashMap<String,Object>();
			equals.put("actiu", actius);
		}
		HashMap<String, String> likes = null;
		if(cerca !=null){
			likes = new HashMap<String,String>();
			likes.put("login", "%"+cerca+"%");
			likes.put("nom", "%"+cerca+"%");
			likes.put("cognom1", "%"+cerca+"%");
			likes.put("cognom2", "%"+cerca+"%");
		}
		count = ptDao.count(Usuari.class, null, null,in, equals, null, null, likes, null);
		return count;
	}
	
	/**
	 * Get Usuari with login
	 * @param login
	 * @return Usuari
	 */
	public static Usuari get(String login){
		Usuari user = (Usuari) get(Usuari.class,login);
		return user;
	}
	
	/**
	 * Deletes a Usuari if possible. If it's not possible, marks it as inactive.
	 * @param login
	 * @return boolean
	 */
	public static boolean esborrar(String login) {
		boolean result = false;
		Usuari user = get(login);
		if (user != null && user.getActiu()) {
			result = delete(user);
			if (!result) {
				user.setActiu(false);
				user = guardar(user);
				if (user != null && user.getLogin()!= null){
					result = true;
				}
			}
		}
		return result;
	}
	
}
