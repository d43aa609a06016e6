package pl.ixranix.omnibus;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.nio.charset.StandardCharsets;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import pl.ixranix.omnibus.dao.InstytucjaDAO;
import pl.ixranix.omnibus.model.Instytucja;
import pl.ixranix.omnibus.utils.Licencja;

public class StartTest extends Kontekst {

	@Autowired
	private InstytucjaDAO instytucjaDAO;

	private MockHttpSession sesja;

	@Before
	public void zMuremLicencji() throws Exception {
		mvc = MockMvcBuilders.webAppContextSetup(kontekst)
				.addFilters(shiroFilter, kontekst.getBean("licencjaFilter", Filter.class)).build();
		sesja = zaloguj("admin", "admin");
	}

	@Test
	public void logowanieIWylogowanie() throws Exception {
		mvc.perform(wyslij("/spring/login").param("username", "admin").param("password", "zle"))
				.andExpect(view().name("jsp/login"))
				.andExpect(model().attribute("shiroLoginFailure", "Błąd logowania"));
		mvc.perform(strona("/spring/start")).andExpect(redirectedUrl("/spring/login"));
		mvc.perform(strona("/spring/logout").session(sesja)).andExpect(redirectedUrl("/spring/login"));
	}

	@Test
	public void murLicencji() throws Exception {
		mvc.perform(strona("/spring/pracownicy").session(sesja)).andExpect(redirectedUrl("/spring/licencja"));
		mvc.perform(strona("/spring/ustawienia").session(sesja)).andExpect(redirectedUrl("/spring/instytucja"));
		mvc.perform(strona("/spring/licencja").session(sesja)).andExpect(view().name("jsp/ustawienia/licencja"));
	}

	@Test
	public void wczytanieLicencjiIOdswiezenie() throws Exception {
		MockMultipartFile plik = new MockMultipartFile("file", "licencja.txt", "text/plain",
				"program=TT-Omnibus\nklient=Urząd\ndata=2026-01-01\n".getBytes(StandardCharsets.UTF_8));
		mvc.perform(multipart("/spring/licencja").file(plik).servletPath("/spring").session(sesja))
				.andExpect(redirectedUrl("/spring/licencja"));
		mvc.perform(strona("/spring/licencja").session(sesja));
		Licencja licencja = (Licencja) kontekst.getServletContext().getAttribute("licencja");
		assertEquals("Urząd", licencja.getKlient());
		assertFalse(licencja.isPoprawna());

		mvc.perform(strona("/spring/licencja/odswiez").session(sesja))
				.andExpect(redirectedUrl("/spring/licencja"))
				.andExpect(flash().attribute("alert", containsString("odmówił")));
		assertEquals("Urząd", instytucjaDAO.znajdz().getLicencjaProperties().getProperty("klient"));
	}

	@Test
	public void instytucja() throws Exception {
		mvc.perform(strona("/spring/instytucja").session(sesja));
		mvc.perform(daneInstytucji("526-000-12-46")).andExpect(redirectedUrl("/spring/instytucja"));
		Instytucja instytucja = instytucjaDAO.znajdz();
		assertEquals("5260001246", instytucja.getNip().getNumer());
		assertEquals("012345678", instytucja.getRegon().getNumer());
		assertEquals("61109010140000071219812874", instytucja.getNrb().getNumer());
		assertEquals("Polna 1, 00-001 Wieś", instytucja.getAdres().toString());
		assertEquals("221234567", instytucja.getTelefon());
		assertEquals("601234567w12", instytucja.getFaks());

		mvc.perform(strona("/spring/instytucja").session(sesja));
		mvc.perform(daneInstytucji("526-000-12-47"))
				.andExpect(view().name("jsp/ustawienia/instytucja"))
				.andExpect(model().attributeHasFieldErrors("instytucja", "nip.numer"));
		assertEquals("5260001246", instytucjaDAO.znajdz().getNip().getNumer());
	}

	private MockHttpServletRequestBuilder daneInstytucji(String nip) {
		return wyslij("/spring/instytucja").session(sesja).param("nazwa", "Urząd Gminy").param("nip", nip)
				.param("regon", "012345678").param("nrb", "61 1090 1014 0000 0712 1981 2874")
				.param("adres.ulica", "Polna").param("adres.numerDomu", "1").param("adres.miejscowosc", "Wieś")
				.param("adres.pocztaKod", "00-001").param("adres.pocztaMiejscowosc", "Wieś")
				.param("telefon", "22 123-45-67").param("faks", "601 234 567 w. 12");
	}
}
