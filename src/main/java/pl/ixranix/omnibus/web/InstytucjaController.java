/*
 * Shows and saves the single institution record, which is held in session attribute "instytucja"
 * between the GET that loads it and the POST that writes it back. The binder turns form text into
 * NIP, REGON and NRB values and normalises the telefon and faks fields through custom editors,
 * before bean validation and the extra validator run. A successful save clears the session
 * attribute and drops the cached licence from the servlet context, so LicencjaFilter rebuilds it
 * from the updated record on the next authenticated request.
 */
package pl.ixranix.omnibus.web;

import javax.servlet.ServletContext;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;

import pl.ixranix.omnibus.dao.InstytucjaDAO;
import pl.ixranix.omnibus.model.Instytucja;
import pl.ixranix.omnibus.model.NIP;
import pl.ixranix.omnibus.model.NRB;
import pl.ixranix.omnibus.model.REGON;
import pl.ixranix.omnibus.validator.InstytucjaValidator;

@Controller()
@RequestMapping(value = "/instytucja")
@SessionAttributes({"instytucja"})
public class InstytucjaController {
	
	@Autowired
	private InstytucjaDAO instytucjaDAO;
	
	@Autowired
	private InstytucjaValidator instytucjaValidator;
	
	@Autowired
	private ServletContext servletContext;
	
	// The two String editors are registered by property path, so only telefon and faks go through
	// TelefonFaksNumerEditor while other strings bind normally.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		binder.registerCustomEditor(NIP.class, new NIPEditor());
		binder.registerCustomEditor(REGON.class, new REGONEditor());
		binder.registerCustomEditor(NRB.class, new NRBEditor());
		binder.registerCustomEditor(String.class, "telefon", new TelefonFaksNumerEditor());
		binder.registerCustomEditor(String.class, "faks", new TelefonFaksNumerEditor());
	}

	@RequestMapping(method = RequestMethod.GET)
	public String getInstytucja(Model model) {
		model.addAttribute("instytucja", instytucjaDAO.znajdz());
		return "jsp/ustawienia/instytucja";
	}
	
	@RequestMapping(method = RequestMethod.POST)
    public String setInstytucja(@Valid @ModelAttribute("instytucja") Instytucja instytucja, BindingResult result, SessionStatus status) {
        // Runs after @Valid has already filled result, so its errors are added to the annotation
        // errors and either kind blocks the update.
        instytucjaValidator.validate(instytucja, result);
        if (!result.hasErrors()) {
       		instytucjaDAO.uaktualnij(instytucja);
            status.setComplete();
            servletContext.removeAttribute("licencja");
            return "redirect:/spring/instytucja";
        } else {
            return "jsp/ustawienia/instytucja";
        }
    }
}
