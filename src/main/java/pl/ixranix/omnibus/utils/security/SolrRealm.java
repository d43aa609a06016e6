/*
 * Authenticating realm for a single fixed account whose login and password come from the
 * "properties" object in the servlet context. It checks only the login itself. It hands the
 * configured password to Shiro's credentials matcher, which rejects a wrong password.
 */
package pl.ixranix.omnibus.utils.security;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.realm.AuthenticatingRealm;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Klasa realmu aplikacji do autoryzacji dla apache solr
 */
public class SolrRealm extends AuthenticatingRealm {
	
	@Autowired
	private ServletContext servletContext;

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(
			AuthenticationToken token) {
		
        // The attribute must be set before the first login; a missing attribute or omnibus.user
        // key makes the calls below throw NullPointerException.
        Properties props = (Properties)servletContext.getAttribute("properties");
		
		String login = props.getProperty("omnibus.user");
		String password = props.getProperty("omnibus.password");
		
		UsernamePasswordToken upToken = (UsernamePasswordToken)token;

		// The login comparison is exact and case-sensitive.
		if (!login.equals(upToken.getUsername())) {
			throw new AuthenticationException("Próba logowania - login dostępu dla TT-Omnibus jest nieprawidłowy!");
		}
		
		return new SimpleAuthenticationInfo(
				login, password, getName());
	}

}
