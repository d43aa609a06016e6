/*
 * Shiro realm that handles login and authorization for employees loaded through pracownikDAO.
 * Authentication finds the employee by login and returns the stored password, which Shiro's
 * credentials matcher compares with the token; the employee object becomes the principal.
 * Authorization reloads each employee principal by id. It then collects the role name and that
 * role's permissions.
 */
package pl.ixranix.omnibus.utils.security;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.model.Pracownik;
import pl.ixranix.omnibus.model.security.Rola;

/**
 * Klasa realmu aplikacji
 */
public class OmnibusRealm extends AuthorizingRealm {

	private static final Logger log = LoggerFactory
			.getLogger(OmnibusRealm.class);

	@Autowired
	private PracownikDAO pracownikDAO;

	/**
	 * Metoda zwracająca informację o uprawnieniach użytkownika
	 */
	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(
			PrincipalCollection principals) {
		// Sets drop duplicates when several principals share a role or permission.
		Set<String> roles = new HashSet<String>();
		Set<Permission> permissions = new HashSet<Permission>();

		Collection<Pracownik> principalsList = principals
				.byType(Pracownik.class);

		// Principals of other types, such as the String login from SolrRealm, are ignored, so a
		// subject with no employee principal fails here.
		if (principalsList.isEmpty()) {
			throw new AuthorizationException("Empty principals list!");
		}

		for (Pracownik userPrincipal : principalsList) {
			Pracownik pracownik = pracownikDAO.znajdzPoId(userPrincipal
					.getId());

			// Expects the employee to exist and have a role; a missing employee or a null role
			// throws NullPointerException.
			Rola userRole = pracownik.getRola();
			roles.add(userRole.getNazwa());

			permissions.addAll(userRole.getPermissions());
		}

		SimpleAuthorizationInfo info = new SimpleAuthorizationInfo(roles);
		info.setRoles(roles);
		// Permissions are passed as objects, so Shiro checks them directly without parsing
		// permission strings.
		info.setObjectPermissions(permissions);

		return info;
	}

	/**
	 * Metoda weryfikująca dane użytkownika
	 */
	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(
			AuthenticationToken token) {

		// Expects a username/password token; any other token type raises ClassCastException.
		UsernamePasswordToken upToken = (UsernamePasswordToken) token;

		Pracownik pracownik = null;

		try {
			pracownik = pracownikDAO.znajdz(upToken
					.getUsername());
		} catch (Exception rEx) {
			// Lookup errors are wrapped so Shiro treats them as a failed login.
			throw new AuthenticationException(rEx);
		}

		if (pracownik == null) {
			throw new AuthenticationException(new StringBuilder(
					"Login name [").append(upToken.getUsername())
					.append("] not found!").toString());
		}

		log.info("Found user with username [{}]", upToken.getUsername());

		// Shiro checks the token's password against pracownik.getHaslo() with this realm's
		// credentials matcher, so the stored form must be what that matcher expects.
		return new SimpleAuthenticationInfo(
				pracownik, pracownik.getHaslo(), getName());
	}
}
