/*
 * Maps /szablony/{nazwa} to the JSP view jsp/szablony/{nazwa}; for example, /szablony/lista
 * renders jsp/szablony/lista.
 */
package pl.ixranix.omnibus.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller()
@RequestMapping(value = "/szablony")
public class SzablonyController {
	
	@RequestMapping(value = "/{nazwa}")
	public String get(@PathVariable("nazwa") String nazwa) {
		return new StringBuilder("jsp/szablony/").append(nazwa).toString();
	}
}
