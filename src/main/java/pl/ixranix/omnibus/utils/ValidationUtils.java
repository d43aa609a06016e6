package pl.ixranix.omnibus.utils;

public class ValidationUtils {

	private static final int[] WAGI_NIP = { 6, 5, 7, 2, 3, 4, 5, 6, 7 };

	/**
	 * Sprawdza cyfrę kontrolną numeru NIP (10 cyfr)
	 */
	public static boolean isValidNip(String nip) {
		if (nip == null || !nip.matches("\\d{10}")) {
			return false;
		}
		int suma = 0;
		for (int i = 0; i < WAGI_NIP.length; i++) {
			suma += WAGI_NIP[i] * (nip.charAt(i) - '0');
		}
		return suma % 11 == nip.charAt(9) - '0';
	}
}
