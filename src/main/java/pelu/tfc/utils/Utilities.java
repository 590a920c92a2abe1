package pelu.tfc.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Utilities {
	private static String commonFormat = "dd/MM/yyyy HH:mm";

	/**
	 * Convierte un objeto Date a un String con el formato comun dd/MM/yyyy HH:mm
	 * 
	 * @param data
	 * @return String
	 */
	public static String dateToString(Date data) {
		return Utilities.dateToString(data, commonFormat);
	}

	public static Date stringToDate(String sData) {
		return Utilities.stringToDate(sData, commonFormat);
	}

	/**
	 * Convierte un objeto Date a un String con el formato indicado.
	 * 
	 * @param data
	 * @param format
	 * @return String
	 */
	public static String dateToString(Date data, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String sDate = sdf.format(data);
		return sDate;
	}

	/**
	 * Convierte un objeto String que es una fecha con el formato indicado a un
	 * objeto Date
	 * 
	 * @param sData
	 * @param format
	 * @return Date
	 */
	public static Date stringToDate(String sData, String format) {
		Date data = null;
		// El formato en el que nos devuelven la fecha
		SimpleDateFormat sdf = new SimpleDateFormat(format);

		// La parseamos
		try {
			data = sdf.parse(sData);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Returns null when the text does not match the format, so callers must check for null.
		return data;
	}

	/**
	 * Retorna una string en la que todas las letras han sido transformades a
	 * minusculas y se han eliminado acentos, espacios y caracteres de puntuación
	 * 
	 * @param s: Cadena que se quiere limpiar
	 * @return String: Cadena limpiada
	 */
	public static String cleanString(String s) {

		String original = "áàäéèëíìïóòöúùüñÁÀÄÉÈËÍÌÏÓÒÖÚÙÜÑçÇ";
		String ascii = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC";
		int length = original.length();
		String result = s;

		for (int i = 0; i < length; i++) {
			// Each character at position i of original maps to position i of ascii, so both
			// strings must keep the same length and order. Accented characters not listed here are
			// dropped by the regex below.
			result = result.replace(original.charAt(i), ascii.charAt(i));
		}

		// Eliminamos espacios y carácteres raros
		result = result.trim().toLowerCase().replaceAll("[^a-z0-9]", "");

		return result;
	}

	/**
	 * Pasada una cadena que representa una hora en formato 24h, devuelve un array
	 * con la hora y los minutos. Si hay algun error o la cadena está mal formada se
	 * devuelven los valores mínimos para indicar 00:00h.
	 * 
	 * @return {int Horas, int Minutos}
	 */
	public static Integer[] getHoraMinuts(String hora) {
		Integer[] result = { new Integer(0), new Integer(0) };
		String[] splited;
		Integer r;

		// Separamos hh:mm
		splited = hora.split(":");
		try {
			r = new Integer(splited[0]);
			// The modulo keeps hours in 0..23 and minutes in 0..59, e.g. "25:70" gives {1, 10}.
			// Input without ":" fails on splited[1] and yields {0, 0} for both fields.
			result[0] = r % 24; // Horas
			r = new Integer(splited[1]);
			result[1] = r % 60; // Minutos
		} catch (Exception e) {
			// Cualquier error devolvemos 00:00h.
			result[0] = new Integer(0);
			result[1] = new Integer(0);
		}

		return result;
	}

	/**
	 * @return Date: Hoy, con hora= 0:00
	 */
	public static Date getToday() {
		GregorianCalendar cal = new GregorianCalendar();

		cal.setTime(new Date());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	/**
	 * Returns -1, 0 or 1; equality compares exact milliseconds.
	 */
	public static int CompareDates(Date date1, Date date2) {
		if (date1.before(date2))
			return -1;

		if (date1.equals(date2))
			return 0;

		return 1;

	}

	/**
	 * Método privado que se usa para conseguir la representación en Hexadecimal de
	 * cada byte y habitualmente lo usaremos para representar el resultado de un
	 * Hash
	 * 
	 * @param bytes
	 * @return String: Cadena que represéntala cadena recibida por parámetro en
	 *         hexadecimal
	 */
	private static String toHexadecimal(byte[] bytes) {
		String hash = "";
		int aux;

		for (byte b : bytes) {

			// Masking turns the signed byte into 0..255, so -1 becomes 255 ("ff") rather than a
			// negative value; the padding below keeps exactly two digits per byte, e.g. 10 gives
			// "0a".
			aux = b & 0xff;

			// Añadimos el 0 en el caso de que sea necesario
			if (Integer.toHexString(aux).length() == 1)
				hash += "0";

			hash += Integer.toHexString(aux);
		}

		return hash;
	}

	/*------------Métodos para encriptar------*/

	/**
	 * Genera un String en hexadecimal con la codificación en SHA-256 de la string
	 * pasada por parámetro
	 * 
	 * @param missatge
	 * @return String
	 */
	public static String getEncriptSHA256(String missatge) {
		MessageDigest messageDigest;
		byte[] digest = null;
		// getBytes() uses the platform default charset, so non-ASCII text can hash differently on
		// other platforms.
		byte[] buffer = missatge.getBytes();
		
		try {
			messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.reset();
			messageDigest.update(buffer);
			digest = messageDigest.digest();

		} catch (NoSuchAlgorithmException ex) {
			System.out.println("Error creando Digest");
		}

		return toHexadecimal(digest);
	}
	
	public static Date getNextDay(Date current){
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(current);
		// Adding days keeps the wall-clock time and rolls over month and year, e.g. 31/12 becomes
		// 01/01.
		cal.add(Calendar.DAY_OF_YEAR, 1);
		return cal.getTime();
	}
	
	public static Date getLastDay(Date current){
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(current);
		cal.add(Calendar.DAY_OF_YEAR, -1);
		return cal.getTime();
	}

}
