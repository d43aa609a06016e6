/*
 * REST resource under /filtry that lets the logged-in employee list, read, store and remove named
 * filter values kept in their own filter map. Each request reloads the employee by the id of the
 * Shiro principal and works on that loaded record. Writes are persisted through
 * pracownikDAO.uaktualnij.
 */
package pl.ixranix.omnibus.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.JAXBException;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.model.Pracownik;

@Component
@Path("/filtry")
public class FiltryController {

	@Autowired
	private PracownikDAO pracownikDAO;

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public String list() throws JAXBException {
		Pracownik pracownik = getPracownik();

		// Values are joined as they are, between brackets. The result is a JSON array only when
		// each stored value is itself valid JSON; an empty map gives "[]".
		return new StringBuilder("[")
				.append(StringUtils.join(pracownik.getFiltry().values(), ","))
				.append("]").toString();
	}

	@GET
	@Path("/{nazwa}")
	@Produces(MediaType.APPLICATION_JSON)
	public String get(@PathParam("nazwa") String nazwa) {
		Pracownik pracownik = getPracownik();

		// Returns null for a name that is not stored.
		return pracownik.getFiltry().get(nazwa);
	}

	@POST
	@Path("/{nazwa}")
	@Consumes(MediaType.APPLICATION_JSON)
	public void post(@PathParam("nazwa") String nazwa, String wartosc) {
		Pracownik pracownik = getPracownik();
		// Posting to an existing name replaces its value.
		pracownik.getFiltry().put(nazwa, wartosc);

		pracownikDAO.uaktualnij(pracownik);
	}

	@DELETE
	@Path("/{nazwa}")
	public void delete(@PathParam("nazwa") String nazwa) {
		Pracownik pracownik = getPracownik();
		pracownik.getFiltry().remove(nazwa);

		pracownikDAO.uaktualnij(pracownik);
	}

	private Pracownik getPracownik() {
		// Needs an authenticated subject; with no principal, principal.getId() throws
		// NullPointerException.
		Subject subject = SecurityUtils.getSubject();
		Pracownik principal = (Pracownik) subject.getPrincipal();

		return pracownikDAO.znajdzPoId(principal.getId());
	}

}
