package pl.ixranix.omnibus;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Konteksty programu (baza w pamięci) i MockMvc z filtrem Shiro, bez muru licencji
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextHierarchy({
		@ContextConfiguration(locations = { "classpath:applicationContext.xml", "classpath:test.xml" }),
		@ContextConfiguration("classpath:spring-servlet.xml") })
public abstract class Kontekst {

	@Autowired
	protected WebApplicationContext kontekst;

	@Autowired
	@Qualifier("shiroFilter")
	protected Filter shiroFilter;

	protected MockMvc mvc;

	@Before
	public void przygotujMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(kontekst).addFilters(shiroFilter).build();
	}

	protected static MockHttpServletRequestBuilder strona(String sciezka) {
		return MockMvcRequestBuilders.get(sciezka).servletPath("/spring");
	}

	protected static MockHttpServletRequestBuilder wyslij(String sciezka) {
		return MockMvcRequestBuilders.post(sciezka).servletPath("/spring");
	}

	protected MockHttpSession zaloguj(String login, String haslo) throws Exception {
		MockHttpSession sesja = new MockHttpSession();
		mvc.perform(wyslij("/spring/login").session(sesja).param("username", login).param("password", haslo));
		return sesja;
	}
}
