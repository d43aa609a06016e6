/*
 * Manages roles and their Uprawnienie entries for each Udzial. Before each request, all roles and
 * all Udzial entries are loaded into the model. The edited role stays in session attribute "rola"
 * between the GET that loads or creates it and a successful POST, which inserts it when it has no
 * id, updates it otherwise, and redirects to its page. Deletion is refused with a flash alert
 * while any employee is assigned to the role.
 */
package pl.ixranix.omnibus.web;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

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
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.dao.RolaDAO;
import pl.ixranix.omnibus.dao.UdzialDAO;
import pl.ixranix.omnibus.model.security.Rola;
import pl.ixranix.omnibus.model.security.Udzial;
import pl.ixranix.omnibus.model.security.Uprawnienie;

@Controller()
@RequestMapping(value = "/role")
@SessionAttributes({"rola"})
public class RoleController {
	
	@Autowired
	private PracownikDAO pracownikDAO;	

	@Autowired
	private RolaDAO rolaDAO;
	
	@ModelAttribute("role")
    public List<Rola> przygotujRole() {
       return rolaDAO.znajdzWszystko();
    }
	
	@Autowired
	private UdzialDAO udzialDAO;
	
	@ModelAttribute("udzialy")
    public List<Udzial> przygotujUdzialy() {
       return udzialDAO.znajdzWszystko();
    }
	
	
	@RequestMapping(method = RequestMethod.GET)
	public String lista() {
		return "jsp/ustawienia/role";
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	public String getRola(@PathVariable("id") Integer idRoli, Model model){
		Rola rola = rolaDAO.znajdzPoId(idRoli);
		model.addAttribute("rola", rola);
		return "jsp/ustawienia/rola";
	}
	
	@RequestMapping(value = "/dodaj", method = RequestMethod.GET)
	public String createRola(Model model){
		// A new role gets one Uprawnienie for each existing Udzial, each linked back to the role
		// and with zakres set to "-".
		Rola rola = new Rola();
		List<Uprawnienie> uprawnienia = new ArrayList<>();
		for (Udzial u : udzialDAO.znajdzWszystko()) {
			Uprawnienie uprawnienie = new Uprawnienie();
			uprawnienie.setUdzial(u);
			uprawnienie.setRola(rola);
			uprawnienie.setZakres("-");
			uprawnienia.add(uprawnienie);
		}
		rola.setUprawnienia(uprawnienia);
		model.addAttribute("rola", rola);
		return "jsp/ustawienia/rola";
	}
	
	@RequestMapping(value = "/usun/{id}", method = RequestMethod.GET)
	public String usun(@PathVariable("id") Integer id, RedirectAttributes attributes) {
		// The employee check runs before deletion, so a role still referenced by employees is not
		// removed; the alert reaches the list page as a flash attribute across the redirect.
		if (!pracownikDAO.czyIstniejeDlaRoli(id)) {
			rolaDAO.usunPoId(id);
		} else {
			attributes.addFlashAttribute("alert", "Nie można usunąć roli, do której przypisani są pracownicy.");
		}
		return "redirect:/spring/role";
	}	
	
	@RequestMapping(method = RequestMethod.POST)
    public String saveRola(@Valid @ModelAttribute("rola") Rola rola, BindingResult result, SessionStatus status) {
        // Unlike the employee controllers, no extra validator runs here; only binding errors and
        // the bean validation from @Valid decide the outcome.
        if (!result.hasErrors()) {
        	if (rola.getId() == null) {
        		rolaDAO.zapisz(rola);
        	} else {
        		rolaDAO.uaktualnij(rola);	
        	}
            status.setComplete();
            return new StringBuilder("redirect:/spring/role/").append(rola.getId()).toString();
        } else {
            return "jsp/ustawienia/rola";
        }
    }
}
