package pl.ixranix.omnibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.support.DefaultSubjectContext;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.dao.RolaDAO;
import pl.ixranix.omnibus.dao.UdzialDAO;
import pl.ixranix.omnibus.model.Pracownik;
import pl.ixranix.omnibus.model.security.Rola;
import pl.ixranix.omnibus.model.security.Udzial;

/**
 * Pracownicy, role, własne konto i uprawnienia, za murem licencji
 */
public class UstawieniaTest extends Kontekst {

	@Autowired
	private PracownikDAO pracownikDAO;

	@Autowired
	private RolaDAO rolaDAO;

	@Autowired
	private UdzialDAO udzialDAO;

	@Autowired
	private SecurityManager securityManager;

	private MockHttpSession admin;

	@Before
	public void zalogujAdministratora() throws Exception {
		admin = zaloguj("admin", "admin");
	}

	private Rola rola(String nazwa) {
		for (Rola rola : rolaDAO.znajdzWszystko()) {
			if (rola.getNazwa().equals(nazwa)) {
				return rola;
			}
		}
		return null;
	}

	private void dodajPracownika(String login, String haslo, String zakresPierwszegoUdzialu) throws Exception {
		mvc.perform(strona("/spring/role/dodaj").session(admin));
		mvc.perform(wyslij("/spring/role").session(admin).param("nazwa", "Rola " + login)
				.param("uprawnienia[0].zakres", zakresPierwszegoUdzialu));
		mvc.perform(strona("/spring/pracownicy/dodaj").session(admin));
		mvc.perform(wyslij("/spring/pracownicy").session(admin).param("login", login).param("imie", "Jan")
				.param("nazwisko", "Nowak").param("rola.id", rola("Rola " + login).getId().toString())
				.param("aktywny", "true").param("noweHaslo", haslo));
	}

	@Test
	public void pracownicy() throws Exception {
		dodajPracownika("jan", "tajne1", "-");
		Pracownik jan = pracownikDAO.znajdz("jan");
		assertEquals("Rola jan", jan.getRola().getNazwa());
		mvc.perform(strona("/spring/start").session(zaloguj("jan", "tajne1"))).andExpect(view().name("jsp/start"));

		mvc.perform(strona("/spring/pracownicy/" + jan.getId()).session(admin));
		mvc.perform(wyslij("/spring/pracownicy").session(admin).param("nazwisko", "Kowalski"))
				.andExpect(redirectedUrl("/spring/pracownicy/" + jan.getId()));
		assertEquals("Kowalski", pracownikDAO.znajdz("jan").getNazwisko());
		assertEquals("tajne1", pracownikDAO.znajdz("jan").getHaslo());

		mvc.perform(strona("/spring/pracownicy/dezaktywuj/" + jan.getId()).session(admin));
		assertFalse(pracownikDAO.znajdz("jan").getAktywny());
		mvc.perform(strona("/spring/pracownicy/aktywuj/" + jan.getId()).session(admin));
		assertTrue(pracownikDAO.znajdz("jan").getAktywny());

		mvc.perform(strona("/spring/pracownicy/usun/" + jan.getId()).session(admin));
		assertNull(pracownikDAO.znajdz("jan"));
		mvc.perform(strona("/spring/pracownicy/usun/" + jan.getId()).session(admin))
				.andExpect(redirectedUrl("/spring/pracownicy"));
		Pracownik administrator = pracownikDAO.znajdz("admin");
		mvc.perform(strona("/spring/pracownicy/usun/" + administrator.getId()).session(admin))
				.andExpect(redirectedUrl("/spring/pracownicy"));
		assertNotNull(pracownikDAO.znajdz("admin"));
	}

	@Test
	public void walidatorPracownika() throws Exception {
		String[][] przypadki = { { "admin", "tajne1", "login" }, { "ola", "abc", "noweHaslo" }, { "ola", "", "noweHaslo" } };
		for (String[] przypadek : przypadki) {
			mvc.perform(strona("/spring/pracownicy/dodaj").session(admin));
			mvc.perform(wyslij("/spring/pracownicy").session(admin).param("login", przypadek[0])
					.param("noweHaslo", przypadek[1]))
					.andExpect(view().name("jsp/ustawienia/pracownik"))
					.andExpect(model().attributeHasFieldErrors("pracownik", przypadek[2]));
		}
		assertNull(pracownikDAO.znajdz("ola"));
	}

	@Test
	public void role() throws Exception {
		List<Udzial> udzialy = udzialDAO.znajdzWszystko();
		mvc.perform(strona("/spring/role/dodaj").session(admin));
		mvc.perform(wyslij("/spring/role").session(admin).param("nazwa", "Kadry").param("uprawnienia[1].zakres", "odczyt"));
		Rola kadry = rola("Kadry");
		assertEquals(udzialy.size(), kadry.getUprawnienia().size());
		assertTrue(kadry.getPermissions().toString().contains(udzialy.get(1).getKlucz() + ":odczyt"));
		assertTrue(kadry.getPermissions().toString().contains(udzialy.get(0).getKlucz() + ":-"));

		mvc.perform(strona("/spring/role/" + kadry.getId()).session(admin));
		mvc.perform(wyslij("/spring/role").session(admin).param("nazwa", "Kadry i płace")
				.param("uprawnienia[0].zakres", "zapis")).andExpect(redirectedUrl("/spring/role/" + kadry.getId()));
		assertTrue(rola("Kadry i płace").getPermissions().toString().contains(udzialy.get(0).getKlucz() + ":zapis"));

		mvc.perform(strona("/spring/role/usun/" + kadry.getId()).session(admin));
		assertNull(rola("Kadry i płace"));
		mvc.perform(strona("/spring/role/usun/" + kadry.getId()).session(admin)).andExpect(redirectedUrl("/spring/role"));
		mvc.perform(strona("/spring/role/usun/" + rola("Administrator").getId()).session(admin))
				.andExpect(flash().attribute("alert", "Nie można usunąć roli, do której przypisani są pracownicy."));
		assertNotNull(rola("Administrator"));
	}

	@Test
	public void wlasneKonto() throws Exception {
		dodajPracownika("ewa", "tajne1", "-");
		Pracownik ewa = pracownikDAO.znajdz("ewa");
		ewa.getFiltry().put("moj", "{\"a\":1}");
		pracownikDAO.uaktualnij(ewa);

		MockHttpSession sesja = zaloguj("ewa", "tajne1");
		mvc.perform(strona("/spring/pracownik").session(sesja)).andExpect(view().name("jsp/ustawienia/uzytkownik"));
		mvc.perform(wyslij("/spring/pracownik/save").session(sesja).param("imie", "Ewelina").param("noweHaslo", "nowe12"))
				.andExpect(redirectedUrl("/spring/pracownik"));
		assertEquals("Ewelina", pracownikDAO.znajdz("ewa").getImie());
		assertEquals("nowe12", pracownikDAO.znajdz("ewa").getHaslo());

		mvc.perform(strona("/spring/pracownik/wyczyscFiltry").session(sesja)).andExpect(redirectedUrl("/spring/pracownik"));
		assertTrue(pracownikDAO.znajdz("ewa").getFiltry().isEmpty());
	}

	@Test
	public void uprawnieniaRoliZalogowanego() throws Exception {
		dodajPracownika("piotr", "tajne1", "odczyt");
		PrincipalCollection piotr = (PrincipalCollection) zaloguj("piotr", "tajne1")
				.getAttribute(DefaultSubjectContext.PRINCIPALS_SESSION_KEY);
		List<Udzial> udzialy = udzialDAO.znajdzWszystko();
		assertTrue(securityManager.isPermitted(piotr, udzialy.get(0).getKlucz() + ":odczyt"));
		assertFalse(securityManager.isPermitted(piotr, udzialy.get(0).getKlucz() + ":zapis"));
		assertFalse(securityManager.isPermitted(piotr, udzialy.get(1).getKlucz() + ":odczyt"));
	}
}
