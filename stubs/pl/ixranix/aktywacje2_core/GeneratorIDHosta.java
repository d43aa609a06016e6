/*
 * Zastępnik generatora identyfikatora komputera producenta (aktywacje2-core), który nie jest dostępny:
 * skrót adresów sprzętowych kart sieciowych tego komputera.
 */
package pl.ixranix.aktywacje2_core;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.TreeSet;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class GeneratorIDHosta {

	public static String idHosta() throws SocketException {
		TreeSet<String> adresy = new TreeSet<>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			if (ni.getHardwareAddress() != null) {
				adresy.add(Hex.encodeHexString(ni.getHardwareAddress()));
			}
		}
		return DigestUtils.sha256Hex(adresy.toString()).substring(0, 20).toUpperCase();
	}
}
