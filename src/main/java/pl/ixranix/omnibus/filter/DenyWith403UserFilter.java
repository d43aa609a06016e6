/*
 * Shiro user filter that answers a denied request with HTTP 403 and does not redirect to a login
 * page.
 */
package pl.ixranix.omnibus.filter;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.web.filter.authc.UserFilter;

public class DenyWith403UserFilter extends UserFilter {

    @Override
    protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
        // Only HTTP responses get the 403 status. Any other response type is still blocked, but no
        // status is set.
        if (response instanceof HttpServletResponse) {
            final HttpServletResponse httpResponse = (HttpServletResponse) response;
            httpResponse.setStatus(HttpServletResponse.SC_FORBIDDEN);
        }
        // Returning false stops the filter chain, so the protected resource is never reached.
        return false;
    }

}
