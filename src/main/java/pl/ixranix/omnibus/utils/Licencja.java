/*
 * Wraps a signed license property set, plus the current client and host, and checks whether the
 * license fits this installation. Getters read license fields, with empty-string or null defaults
 * when a field is absent. isPoprawna combines the signature, date, host and program checks. The
 * client match is available separately through isKlientPoprawny.
 */
package pl.ixranix.omnibus.utils;

import java.security.PublicKey;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.aktywacje2_core.SignedProperties;

public class Licencja {

	private PublicKey publicKey;

	private SignedProperties properties;

	private String aktualnyKlient;

	private String aktualnyHost;

	public Licencja(PublicKey publicKey, SignedProperties properties,
			String aktualnyKlient, String aktualnyHost) {
		this.publicKey = publicKey;
		this.properties = properties;
		this.aktualnyKlient = aktualnyKlient;
		this.aktualnyHost = aktualnyHost;
	}

	public String getPodpis() {
		return properties.getProperty(SignedProperties.SIGN);
	}

	public String getProgram() {
		return properties.getProperty("program", "");
	}

	public String getKlient() {
		return properties.getProperty("klient", "");
	}

	public String getHost() {
		return properties.getProperty("host", "");
	}

	public String getAktualnyProgram() {
		return "TT-Omnibus";
	}

	public String getAktualnyKlient() {
		return aktualnyKlient;
	}

	public String getAktualnyHost() {
		return aktualnyHost;
	}

	public Date getData() {
		String data = properties.getProperty("data", null);

		return (data != null ? DateUtils.parse(data) : null);
	}

	public Date getUmowaDataDo() {
		String umowaDataDo = properties.getProperty("umowaDataDo", null);

		return (umowaDataDo != null ? DateUtils.parse(umowaDataDo) : null);
	}

	public Date getDataWaznosci() {
		// Validity ends 31 days after the license date, added with DateUtils.addDays. With no date
		// there is no expiry date, so isDataPoprawna returns false.
		return (getData() != null ? DateUtils.addDays(getData(), 31) : null);
	}

	public boolean isDemo() {
		return StringUtils.equals(getKlient(), "_DEMO_");
	}

	public boolean isPodpisPoprawny() {
		try {
			// Any exception thrown during verification counts as an invalid signature instead of
			// propagating.
			return properties.verify(publicKey);
		} catch (Exception e) {
			return false;
		}

	}

	public boolean isDataPoprawna() {

		if (getDataWaznosci() == null
				|| DateUtils.dzis().after(getDataWaznosci())) {
			return false;
		}

		return true;
	}

	public boolean isProgramPoprawny() {
		return StringUtils.equals(getProgram(), getAktualnyProgram());
	}

	public boolean isKlientPoprawny() {
		return StringUtils.equals(getKlient(), getAktualnyKlient());
	}

	public boolean isHostPoprawny() {

		// A demo license (client "_DEMO_") passes whatever the host; any other license needs an
		// exact, case-sensitive host match.
		if (!isDemo() && !StringUtils.equals(getHost(), getAktualnyHost())) {
			return false;
		}

		return true;
	}

	public boolean isPoprawna() {

		// The checks short-circuit in this order, so a failed signature check skips the date, host
		// and program checks.
		if (!isPodpisPoprawny() || !isDataPoprawna() || !isHostPoprawny()
				|| !isProgramPoprawny()) {
			return false;
		}

		return true;
	}

}
