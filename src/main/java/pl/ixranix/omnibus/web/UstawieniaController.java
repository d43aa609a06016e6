/*
 * Maps GET on /ustawienia to a redirect to /spring/instytucja, so the settings path renders no
 * view of its own.
 */
package pl.ixranix.omnibus.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/ustawienia")
public class UstawieniaController {

    @RequestMapping(method = RequestMethod.GET)
    public String get() {
        return "redirect:/spring/instytucja";
    }
}
