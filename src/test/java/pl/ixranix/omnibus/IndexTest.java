package pl.ixranix.omnibus;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.subject.support.DefaultSubjectContext;
import org.apache.shiro.util.ThreadContext;
import org.glassfish.jersey.internal.MapPropertiesDelegate;
import org.glassfish.jersey.server.ApplicationHandler;
import org.glassfish.jersey.server.ContainerRequest;
import org.glassfish.jersey.server.ContainerResponse;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import pl.ixranix.aktywacje2_core.SignedProperties;
import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.model.Pracownik;
import pl.ixranix.omnibus.utils.Licencja;
import pl.ixranix.omnibus_zrodlo.schema.Etykieta;
import pl.ixranix.omnibus_zrodlo.schema.Fragment;

/**
 * Strona główna, start, szablony, programy i zapisane filtry, za murem licencji
 */
public class IndexTest extends Kontekst {

	@Autowired
	private SecurityManager securityManager;

	@Autowired
	private PracownikDAO pracownikDAO;

	@Test
	public void stronaGlowna() throws Exception {
		kontekst.getServletContext().setAttribute("licencja", new Licencja(null, new SignedProperties(), "", ""));
		mvc.perform(strona("/spring/").session(zaloguj("admin", "admin")))
				.andExpect(view().name("jsp/index"))
				.andExpect(model().attribute("ETYKIETY", Etykieta.values()))
				.andExpect(model().attribute("FRAGMENTY", Fragment.values()));
	}

	@Test
	public void startBladISzablony() throws Exception {
		MockHttpSession sesja = zaloguj("admin", "admin");
		mvc.perform(strona("/spring/start").session(sesja)).andExpect(forwardedUrl("/WEB-INF/jsp/start.jsp"));
		mvc.perform(strona("/spring/404").session(sesja)).andExpect(forwardedUrl("/WEB-INF/jsp/bledy/404.jsp"));
		mvc.perform(strona("/spring/szablony/filtr").session(sesja))
				.andExpect(forwardedUrl("/WEB-INF/jsp/szablony/filtr.jsp"));
	}

	@Test
	public void programy() throws Exception {
		Properties properties = (Properties) kontekst.getServletContext().getAttribute("properties");
		mvc.perform(strona("/spring/programy").session(zaloguj("admin", "admin")))
				.andExpect(model().attribute("ids", new TreeSet<>(((Map<?, ?>) properties.get("system")).keySet())));
	}

	@Test
	public void filtryBezZalogowania() throws Exception {
		mvc.perform(MockMvcRequestBuilders.get("/rest/filtry").servletPath("/rest")).andExpect(status().isForbidden());
	}

	@Test
	public void filtryZalogowanego() throws Exception {
		ApplicationHandler rest = new ApplicationHandler(
				new ResourceConfig().packages("pl.ixranix.omnibus.rest").property("contextConfig", kontekst));
		jako("admin", "admin");
		assertEquals(204, zapytanie(rest, "POST", "filtry/a", "{\"x\":1}").getStatus());
		zapytanie(rest, "POST", "filtry/b", "{\"x\":2}");
		assertEquals("[{\"x\":1},{\"x\":2}]", zapytanie(rest, "GET", "filtry", null).getEntity());
		assertEquals("{\"x\":2}", zapytanie(rest, "GET", "filtry/b", null).getEntity());
		zapytanie(rest, "DELETE", "filtry/a", null);
		assertEquals("[{\"x\":2}]", zapytanie(rest, "GET", "filtry", null).getEntity());

		Pracownik kasia = new Pracownik();
		kasia.setLogin("kasia");
		kasia.setHaslo("tajne1");
		kasia.setRola(pracownikDAO.znajdz("admin").getRola());
		pracownikDAO.zapisz(kasia);
		jako("kasia", "tajne1");
		assertEquals("[]", zapytanie(rest, "GET", "filtry", null).getEntity());
		ThreadContext.unbindSubject();
	}

	private void jako(String login, String haslo) throws Exception {
		PrincipalCollection principals = (PrincipalCollection) zaloguj(login, haslo)
				.getAttribute(DefaultSubjectContext.PRINCIPALS_SESSION_KEY);
		ThreadContext.bind(new Subject.Builder(securityManager).principals(principals).authenticated(true).buildSubject());
	}

	private static ContainerResponse zapytanie(ApplicationHandler rest, String metoda, String sciezka, String tresc)
			throws Exception {
		ContainerRequest request = new ContainerRequest(URI.create("http://localhost/rest/"),
				URI.create("http://localhost/rest/" + sciezka), metoda, null, new MapPropertiesDelegate(), null);
		if (tresc != null) {
			request.header("Content-Type", "application/json");
			request.setEntityStream(new ByteArrayInputStream(tresc.getBytes(StandardCharsets.UTF_8)));
		}
		return rest.apply(request).get();
	}
}
