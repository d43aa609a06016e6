package pl.ixranix.omnibus.model;

import java.io.IOException;
import java.io.StringReader;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.aktywacje2_core.SignedProperties;

@Entity
public class Instytucja {

	@Id
	private Integer id;

	private String nazwa;

	@Embedded
	@AttributeOverride(name = "numer", column = @Column(name = "nip"))
	private NIP nip;

	@Embedded
	@AttributeOverride(name = "numer", column = @Column(name = "regon"))
	private REGON regon;

	@Embedded
	@AttributeOverride(name = "numer", column = @Column(name = "nrb"))
	private NRB nrb;

	@Valid
	@Embedded
	private Adres adres;

	private String telefon;

	private String faks;

	@Lob
	private String licencja;

	private String login;

	private String haslo;

	private String nrLicencji;

	public SignedProperties getLicencjaProperties() throws IOException {
		SignedProperties properties = new SignedProperties();
		properties.load(new StringReader(StringUtils.defaultString(licencja)));
		return properties;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNazwa() {
		return nazwa;
	}

	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}

	public NIP getNip() {
		return nip;
	}

	public void setNip(NIP nip) {
		this.nip = nip;
	}

	public REGON getRegon() {
		return regon;
	}

	public void setRegon(REGON regon) {
		this.regon = regon;
	}

	public NRB getNrb() {
		return nrb;
	}

	public void setNrb(NRB nrb) {
		this.nrb = nrb;
	}

	public Adres getAdres() {
		return adres;
	}

	public void setAdres(Adres adres) {
		this.adres = adres;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getFaks() {
		return faks;
	}

	public void setFaks(String faks) {
		this.faks = faks;
	}

	public String getLicencja() {
		return licencja;
	}

	public void setLicencja(String licencja) {
		this.licencja = licencja;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getHaslo() {
		return haslo;
	}

	public void setHaslo(String haslo) {
		this.haslo = haslo;
	}

	public String getNrLicencji() {
		return nrLicencji;
	}

	public void setNrLicencji(String nrLicencji) {
		this.nrLicencji = nrLicencji;
	}
}
