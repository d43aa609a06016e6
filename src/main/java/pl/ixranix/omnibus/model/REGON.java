package pl.ixranix.omnibus.model;

import javax.persistence.Embeddable;

@Embeddable
public class REGON {
	private String numer = "";

	public REGON() {
	}

	public REGON(String numer) {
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
		return numer;
	}
}
