/*
 * Maps the root, error, login, start and logout URLs to JSP view names. The index page gets the
 * full value lists of two enums, and it refuses to render unless a licence object is already
 * cached in the servlet context under "licencja", which LicencjaFilter stores for authenticated
 * requests.
 */
package pl.ixranix.omnibus.web;

import javax.servlet.ServletContext;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.omnibus_zrodlo.schema.Etykieta;
import pl.ixranix.omnibus_zrodlo.schema.Fragment;

@Controller()
public class IndexController {
	
	@Autowired
	private ServletContext servletContext;
	
	@RequestMapping(value = {"/", "/index"}, method = RequestMethod.GET)
	public String index(Model model) {
		model.addAttribute("ETYKIETY", Etykieta.values());
		model.addAttribute("FRAGMENTY", Fragment.values());
		if (servletContext.getAttribute("licencja") == null) {
			throw new SecurityException();
		}
		return "jsp/index";
	}

	@RequestMapping(value = "/404", method = RequestMethod.GET)
	public String blad404() {
		return "jsp/bledy/404";
	}	
	
	@RequestMapping(value = "/login", method = RequestMethod.GET)
	public String loginGET() {
		return "jsp/login";
	}

	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public String loginPOST(Model model) {
		// Any POST that reaches this handler is treated as a failed login, so the login view is
		// rendered again with the failure attribute set.
		model.addAttribute("shiroLoginFailure", "Błąd logowania");
		return "jsp/login";
	}
	
	@RequestMapping(value = "/start", method = RequestMethod.GET)
	public String start() {
		return "jsp/start";
	}
	
	@RequestMapping(value = "/logout", method = RequestMethod.GET)
	public String logout() {
		// Ends the Shiro session for the current subject before redirecting to the login form
		// under the /spring prefix.
		SecurityUtils.getSubject().logout();
		return "redirect:/spring/login";
	}
}
