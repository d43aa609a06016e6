/*
 * Lists program ids for the settings page. It reads the Properties stored in the servlet context
 * under "properties", takes its "system" entry as a String map, and passes that map's keys to the
 * view in sorted order.
 */
package pl.ixranix.omnibus.web;

import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller()
@RequestMapping(value = "/programy")
public class ProgramyController {

	@Autowired
	private ServletContext servletContext;
	
	@SuppressWarnings("unchecked")
	@RequestMapping(method = RequestMethod.GET)
	public String get(Model model) {
		Properties properties = (Properties) servletContext.getAttribute("properties");
		Map<String, String> system = (Map<String, String>) properties.get("system");
		// A TreeSet orders by natural String order, so keys "b", "A", "a" are shown as "A", "a",
		// "b".
		SortedSet<String> ids = Sets.newTreeSet(system.keySet());
		model.addAttribute("ids", ids);
		return "jsp/ustawienia/programy";
	}
}
