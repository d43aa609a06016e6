/*
 * Zastępnik podpisanej licencji producenta (aktywacje2-core), która nie jest dostępna.
 * Wpisy są podpisane SHA256withRSA; SIGN to podpis w Base64 pozostałych wpisów,
 * posortowanych po kluczu, po jednym wierszu "klucz=wartość".
 */
package pl.ixranix.aktywacje2_core;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.commons.codec.binary.Base64;

public class SignedProperties extends Properties {

	private static final long serialVersionUID = 1L;

	public static final String SIGN = "podpis";

	public boolean verify(PublicKey publicKey) throws GeneralSecurityException {
		String podpis = getProperty(SIGN);
		if (podpis == null) {
			return false;
		}
		StringBuilder tresc = new StringBuilder();
		for (String klucz : new TreeSet<>(stringPropertyNames())) {
			if (!SIGN.equals(klucz)) {
				tresc.append(klucz).append('=').append(getProperty(klucz)).append('\n');
			}
		}
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(publicKey);
		signature.update(tresc.toString().getBytes(StandardCharsets.UTF_8));
		return signature.verify(Base64.decodeBase64(podpis));
	}
}
