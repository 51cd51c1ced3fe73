package cra.standalone.paosubcontr.util;

public class FpuUtil {
	
	/**
	 * True when the text is one or more digits.
	 */
	public static boolean isInt (String str) {
		// This allows no sign and no blanks, and an empty string gives false. Any length passes,
		// since nothing is parsed.
		return str.matches ("\\d+");
	}
}
