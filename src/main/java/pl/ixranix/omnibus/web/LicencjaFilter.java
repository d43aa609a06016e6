/*
 * Blocks authenticated users from most pages while the institution's licence is not valid. It
 * caches a Licencja in the servlet context under "licencja", built from the stored licence
 * properties, the institution name, the host id and the injected public key. The object is built
 * only when that attribute is absent; controllers that change licence or institution data remove
 * the attribute to force a rebuild. Unauthenticated requests and non-HTTP requests pass straight
 * through.
 */
package pl.ixranix.omnibus.web;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Set;

import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.filter.GenericFilterBean;

import pl.ixranix.aktywacje2_core.GeneratorIDHosta;
import pl.ixranix.omnibus.dao.InstytucjaDAO;
import pl.ixranix.omnibus.model.Instytucja;
import pl.ixranix.omnibus.utils.Licencja;

public class LicencjaFilter extends GenericFilterBean {

	@Autowired
	private InstytucjaDAO instytucjaDAO;

	@Autowired
	private PublicKey publicKey;

	@Autowired
	private ServletContext servletContext;
	
    /**
     * These path-info values stay reachable with an invalid licence, so the user can log in, log
     * out and fix licence or institution data. Matching is exact set lookup, so a trailing slash
     * or a deeper path such as /licencja/x is redirected.
     */
    private Set<String> ignorowaneSciezki = Sets.newHashSet(
    	"/ustawienia", 
    	"/licencja", 
    	"/licencja/odswiez", 
    	"/instytucja", 
    	"/login", 
    	"/logout");

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			HttpServletResponse httpResponse = (HttpServletResponse) response;
			if (SecurityUtils.getSubject().isAuthenticated()) {
				Licencja licencja = (Licencja) servletContext.getAttribute("licencja");
				if (licencja == null) {
					Instytucja instytucja = instytucjaDAO.znajdz();
					licencja = new Licencja(publicKey, instytucja.getLicencjaProperties(), instytucja.getNazwa(), GeneratorIDHosta.idHosta());
					servletContext.setAttribute("licencja", licencja);
				}
				if (!licencja.isPoprawna()) {
					if (!ignorowaneSciezki.contains(httpRequest.getPathInfo())) {
						httpResponse.sendRedirect(new StringBuilder(httpRequest.getContextPath()).append("/spring/licencja").toString());
						return;
					}
				}
			}
		}
		chain.doFilter(request, response);
	}	
}
