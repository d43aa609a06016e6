/*
 * Zastępnik klienta serwera licencji producenta (aktywacje2-rs-klient): serwera licencji
 * nie ma, więc każde zapytanie kończy się odmową.
 */
package pl.ixranix.aktywacje2_rs_klient;

import java.io.IOException;

public class LicencjeService {

	public static String get(String login, String haslo, String nrLicencji) throws IOException {
		throw new IOException(new StringBuilder("Serwer licencji odmówił wydania licencji nr '").append(nrLicencji)
				.append("' dla loginu '").append(login).append("'.").toString());
	}
}
