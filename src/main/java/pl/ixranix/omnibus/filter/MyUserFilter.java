/*
 * Replaces the user filter's login redirect: a denied request gets status 403 and processing
 * stops.
 */
package pl.ixranix.omnibus.filter;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.web.filter.authc.UserFilter;

public class MyUserFilter extends UserFilter {

    @Override
    protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
        // Non-HTTP responses get no status set.
        if (response instanceof HttpServletResponse) {
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            httpResponse.setStatus(HttpServletResponse.SC_FORBIDDEN); // 403
        }
        // False tells Shiro not to continue the filter chain.
        return false;
    }

}
