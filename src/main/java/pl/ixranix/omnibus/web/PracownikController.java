/*
 * Lets the logged-in user view and edit their own employee record and clear their saved filters.
 * The Shiro principal is cast to Pracownik and only its id is used, so each handler reloads the
 * current record from the DAO rather than using the principal object directly. The form object
 * stays in session attribute "pracownik" until a save succeeds.
 */
package pl.ixranix.omnibus.web;

import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.model.Pracownik;
import pl.ixranix.omnibus.validator.PracownikValidator;

@Controller()
@RequestMapping(value = "/pracownik")
@SessionAttributes({"pracownik"})
public class PracownikController {
	
	@Autowired
	private PracownikDAO pracownikDAO;
	
	@Autowired
    PracownikValidator pracownikValidator;
	
	@RequestMapping(method = RequestMethod.GET)
	public String getPracownik(Model model) {
		Pracownik pracownik = (Pracownik) SecurityUtils.getSubject().getPrincipal();
		// Reloads by id so the form shows the stored data rather than the principal object kept by
		// Shiro.
		pracownik = pracownikDAO.znajdzPoId(pracownik.getId());
		model.addAttribute("pracownik", pracownik);
		return "jsp/ustawienia/uzytkownik";
	}
	
	@RequestMapping(value = "/save", method = RequestMethod.POST)
    public String savePracownik(@Valid @ModelAttribute("pracownik") Pracownik pracownik, BindingResult result, SessionStatus status) {
        pracownikValidator.validate(pracownik, result);
        if (!result.hasErrors()) {
        	// Same password rule as the admin employee form: a blank field keeps the old password,
        	// and a filled one replaces it.
        	if (StringUtils.isNotEmpty(pracownik.getNoweHaslo())) {
        		pracownik.setHaslo(pracownik.getNoweHaslo());
        	}
       		pracownikDAO.uaktualnij(pracownik);
            status.setComplete();
            return "redirect:/spring/pracownik";
        } else {
            return "jsp/ustawienia/uzytkownik";
        }
    }	
	
	@RequestMapping(value = "/wyczyscFiltry")
    public String wyczyscFiltry(Model model) {
		Pracownik pracownik = (Pracownik) SecurityUtils.getSubject().getPrincipal();
		pracownik = pracownikDAO.znajdzPoId(pracownik.getId());
		// Empties the filter collection on the freshly loaded record and persists it with zapisz
		// rather than uaktualnij.
		pracownik.getFiltry().clear();
		pracownikDAO.zapisz(pracownik);
        return "redirect:/spring/pracownik";
    }	
	
}
