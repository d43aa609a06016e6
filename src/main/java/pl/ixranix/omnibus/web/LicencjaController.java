/*
 * Lets the user replace the stored licence text either by uploading a file or by fetching it from
 * LicencjeService with the institution's login, password and licence number. Both paths load the
 * institution, set its licence, save it and then remove the "licencja" servlet-context attribute.
 * This makes LicencjaFilter rebuild and re-check the cached licence on the next authenticated
 * request. Each path ends with a redirect back to the licence page.
 */
package pl.ixranix.omnibus.web;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.net.SocketException;
import java.security.KeyStoreException;
import java.security.PublicKey;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.aktywacje2_rs_klient.LicencjeService;
import pl.ixranix.omnibus.dao.InstytucjaDAO;
import pl.ixranix.omnibus.model.Instytucja;

@Controller
@RequestMapping(value = "/licencja")
public class LicencjaController {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private InstytucjaDAO instytucjaDAO;

	@Autowired
	private PublicKey publicKey;

	@Autowired
	private ServletContext context;

	@RequestMapping(method = RequestMethod.GET)
	public String get() throws KeyStoreException, SocketException {
		return "jsp/ustawienia/licencja";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String post(@RequestParam("file") MultipartFile file) throws IOException {
		Instytucja instytucja = instytucjaDAO.znajdz();
		// The upload is decoded as UTF-8 and stored whole, with no parsing or checking here; the
		// check happens when the filter rebuilds its cache.
		instytucja.setLicencja(new String(file.getBytes(), Charsets.UTF_8));
		instytucjaDAO.zapisz(instytucja);
		context.removeAttribute("licencja");
		return "redirect:/spring/licencja";
	}

	@RequestMapping(value = "/odswiez", method = RequestMethod.GET)
	public String refresh(RedirectAttributes redirectAttributes) {
		Instytucja instytucja = instytucjaDAO.znajdz();
		try {
			String licencja = LicencjeService.get(instytucja.getLogin(), instytucja.getHaslo(), instytucja.getNrLicencji());
			instytucja.setLicencja(licencja);
			instytucjaDAO.zapisz(instytucja);
			context.removeAttribute("licencja");
			redirectAttributes.addFlashAttribute("alert", "Licencja została wczytana poprawnie.");
			logger.info("Licencja została wczytana poprawnie.");
		} catch (Exception e) {
			redirectAttributes.addFlashAttribute("alert", e.getMessage());
			logger.warn("Błąd przy wczytywaniu licencji.", e);
		}
		return "redirect:/spring/licencja";
	}
}
