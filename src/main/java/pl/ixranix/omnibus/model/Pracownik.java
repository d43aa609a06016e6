package pl.ixranix.omnibus.model;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.hibernate.validator.constraints.NotEmpty;

import pl.ixranix.omnibus.model.security.Rola;

@Entity
public class Pracownik {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@NotEmpty
	private String login;

	private String haslo;

	@Transient
	private String noweHaslo;

	private String imie;

	private String nazwisko;

	private Boolean aktywny;

	private Boolean wbudowany;

	@ManyToOne
	private Rola rola;

	@Lob
	@ElementCollection(fetch = FetchType.EAGER)
	private Map<String, String> filtry = new HashMap<>();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getNoweHaslo() {
		return noweHaslo;
	}

	public void setNoweHaslo(String noweHaslo) {
		this.noweHaslo = noweHaslo;
	}

	public String getImie() {
		return imie;
	}

	public void setImie(String imie) {
		this.imie = imie;
	}

	public String getNazwisko() {
		return nazwisko;
	}

	public void setNazwisko(String nazwisko) {
		this.nazwisko = nazwisko;
	}

	public Boolean getAktywny() {
		return aktywny;
	}

	public void setAktywny(Boolean aktywny) {
		this.aktywny = aktywny;
	}

	public Boolean getWbudowany() {
		return wbudowany;
	}

	public void setWbudowany(Boolean wbudowany) {
		this.wbudowany = wbudowany;
	}

	public Rola getRola() {
		return rola;
	}

	public void setRola(Rola rola) {
		this.rola = rola;
	}

	public Map<String, String> getFiltry() {
		return filtry;
	}

	public void setFiltry(Map<String, String> filtry) {
		this.filtry = filtry;
	}
}
