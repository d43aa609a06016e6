/*
 * Stand-in for the maker's signed licence (aktywacje2-core), which is not published.
 * The entries are signed with SHA256withRSA; SIGN holds the signature in Base64,
 * computed over the other entries sorted by key, one "key=value" line each.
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
