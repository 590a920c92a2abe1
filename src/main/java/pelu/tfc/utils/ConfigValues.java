package pelu.tfc.utils;

/**
 * Valors de configuració de l'aplicació
 */
public class ConfigValues {

	/**
	 * Franges horàries del calendari de cites, dins de les 8:00 a les 20:00
	 */
	public static final String[] HORARIS = { "08:00", "08:30", "09:00", "09:30",
			"10:00", "10:30", "11:00", "11:30", "12:00", "12:30", "13:00",
			"13:30", "14:00", "14:30", "15:00", "15:30", "16:00", "16:30",
			"17:00", "17:30", "18:00", "18:30", "19:00", "19:30" };
}
