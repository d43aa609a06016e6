/*
 * Administers employee accounts: listing, viewing, creating, activating, deactivating, deleting
 * and saving them. Before every request to this controller, the @ModelAttribute methods load all
 * roles and all employees into the model. The form object lives in session attribute "pracownik"
 * from the GET that loads or creates it until a successful POST. On that POST the validator runs,
 * a non-empty new password replaces the stored one, and the record is updated when it has an id or
 * inserted when it does not.
 */
package pl.ixranix.omnibus.web;

import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.dao.RolaDAO;
import pl.ixranix.omnibus.model.Pracownik;
import pl.ixranix.omnibus.model.security.Rola;
import pl.ixranix.omnibus.validator.PracownikValidator;

@Controller()
@RequestMapping(value = "/pracownicy")
@SessionAttributes({"pracownik"})
public class PracownicyController {
	
	@Autowired
	private PracownikDAO pracownikDAO;
	
	@Autowired
    PracownikValidator pracownikValidator;
	
	@Autowired
	private RolaDAO rolaDAO;
	
	// Supplies the role list for the employee form; as a @ModelAttribute method it runs before
	// every handler here, even the ones that only redirect.
	@ModelAttribute("role")
    public List<Rola> przygotujRole() {
       return rolaDAO.znajdzWszystko();
    }
	
	@ModelAttribute("pracownicy")
    public List<Pracownik> przygotujListePracownikow() {
       return pracownikDAO.znajdzWszystko();
    }	
	
	@RequestMapping(method = RequestMethod.GET)
	public String lista() {
		return "jsp/ustawienia/pracownicy";
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	public String getPracownik(@PathVariable("id") Integer idPracownika, Model model){
		Pracownik pracownik = pracownikDAO.znajdzPoId(idPracownika);
		model.addAttribute("pracownik", pracownik);
		return "jsp/ustawienia/pracownik";
	}
	
	@RequestMapping(value = "/dodaj", method = RequestMethod.GET)
	public String createPracownik(Model model){
		Pracownik pracownik = new Pracownik();
		// New employees start as not built-in, which is what lets usun delete them later.
		pracownik.setWbudowany(false);
		model.addAttribute("pracownik", pracownik);
		return "jsp/ustawienia/pracownik";
	}
	
	@RequestMapping(value = "/aktywuj/{id}", method = RequestMethod.GET)
	public String aktywuj(@PathVariable("id") Integer idPracownika) {
		Pracownik pracownik = pracownikDAO.znajdzPoId(idPracownika);
    	pracownik.setAktywny(true);
    	pracownikDAO.uaktualnij(pracownik);
    	return "redirect:/spring/pracownicy";
	}
	
	@RequestMapping(value = "/dezaktywuj/{id}", method = RequestMethod.GET)
	public String dezaktywuj(@PathVariable("id") Integer idPracownika) {
		Pracownik pracownik = pracownikDAO.znajdzPoId(idPracownika);
    	pracownik.setAktywny(false);
    	pracownikDAO.uaktualnij(pracownik);
    	return "redirect:/spring/pracownicy";
	}
	
	@RequestMapping(value = "/usun/{id}", method = RequestMethod.GET)
	public String usun(@PathVariable("id") Integer idPracownika) {
		Pracownik pracownik = pracownikDAO.znajdzPoId(idPracownika);
		// Built-in employees and unknown ids are skipped without any message, and the redirect
		// back to the list happens either way.
		if (pracownik != null && !pracownik.getWbudowany()) {
			pracownikDAO.usunPoId(idPracownika);
		}
    	return "redirect:/spring/pracownicy";
	}	
	
	@RequestMapping(method = RequestMethod.POST)
    public String savePracownik(@Valid @ModelAttribute("pracownik") Pracownik pracownik, BindingResult result, SessionStatus status) {
        pracownikValidator.validate(pracownik, result);
        if (!result.hasErrors()) {
        	// An empty new-password field keeps the current password; only a filled one is copied
        	// into haslo before saving.
        	if (StringUtils.isNotEmpty(pracownik.getNoweHaslo())) {
        		pracownik.setHaslo(pracownik.getNoweHaslo());
        	}
        	if (pracownik.getId() != null) {
        		pracownikDAO.uaktualnij(pracownik);
        	} else {
        		pracownikDAO.zapisz(pracownik);
        	}
            status.setComplete();
            // After zapisz, the id is read back from the same object to build the redirect to the
            // employee's page.
            return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).toString();
        } else {
            return "jsp/ustawienia/pracownik";
        }
    }
}
