package pl.ixranix.omnibus.model;

import javax.persistence.Embeddable;

@Embeddable
public class NIP {
	private String numer = "";

	public NIP() {
	}

	public NIP(String numer) {
		setNumer(numer);
	}

	public String getNumer() {
		return numer;
	}

	public void setNumer(String numer) {
		this.numer = numer.replaceAll("\\D", "");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(numer);
		if (numer.length() == 10) {
			sb.insert(8, "-").insert(6, "-").insert(3, "-");
		}
		return sb.toString();
	}
}
