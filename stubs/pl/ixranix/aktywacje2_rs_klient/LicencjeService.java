/*
 * Stand-in for the maker's licence server client (aktywacje2-rs-klient): there is no
 * licence server to reach, so every request is refused.
 */
package pl.ixranix.aktywacje2_rs_klient;

import java.io.IOException;

public class LicencjeService {

	public static String get(String login, String haslo, String nrLicencji) throws IOException {
		throw new IOException(new StringBuilder("Serwer licencji odmówił wydania licencji nr '").append(nrLicencji)
				.append("' dla loginu '").append(login).append("'.").toString());
	}
}
