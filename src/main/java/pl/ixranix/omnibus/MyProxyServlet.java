package pl.ixranix.omnibus;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.client.HttpExchange;
import org.eclipse.jetty.http.HttpURI;
import org.eclipse.jetty.servlets.ProxyServlet;
import org.eclipse.jetty.util.ssl.SslContextFactory;

@WebServlet(value = "/proxy/*", asyncSupported = true)
public class MyProxyServlet extends ProxyServlet {

	private Map<String, String> system = null;

	private String protocol = null;

	@Override
	public void init(ServletConfig config) throws ServletException {
		ServletContext context = config.getServletContext();
		Properties properties = (Properties) context.getAttribute("properties");
		// Maps a system ID, taken from the first path segment, to a base URI string that supplies
		// scheme, host, port, path and user info.
		system = (Map) properties.get("system");
		protocol = (String) properties.get("ssl.protocol");
		super.init(config);
	}

	@Override
	protected HttpClient createHttpClientInstance() {
		// The factory is limited to the one configured protocol, so the backend must accept that
		// protocol for TLS connections to succeed.
		SslContextFactory contextFactory = new SslContextFactory(false);
		contextFactory.setIncludeProtocols(new String[] { protocol });
		return new HttpClient(contextFactory);
	}

	@Override
	protected HttpURI proxyHttpURI(HttpServletRequest request, String uri) throws MalformedURLException {
		URI systemURI = URI.create(getSystemURI(request));
		String requestURI = getRequestURI(request);
		// Example: pathInfo "/erp/api/items", query "a=1" and a base URI with path "/base" give
		// the path "/base/api/items?a=1".
		return proxyHttpURI(systemURI.getScheme(), systemURI.getHost(), systemURI.getPort(),
				Joiner.on("/").skipNulls().join(systemURI.getPath(), requestURI));
	}

	@Override
	protected void customizeExchange(HttpExchange exchange, HttpServletRequest request) {
		URI systemURI = URI.create(getSystemURI(request));
		StringBuilder sb = new StringBuilder("Basic ");
		// The base URI must contain user info such as "user:password". Its UTF-8 bytes are
		// Base64-encoded as the Basic credentials.
		sb.append(Base64.encodeBase64String(systemURI.getUserInfo().getBytes(Charsets.UTF_8)));
		exchange.setRequestHeader("Authorization", sb.toString());
	}

	private String getSystemURI(HttpServletRequest request) {
		// A request with no first segment looks up the empty string. Any ID missing from the map
		// fails the request with a RuntimeException.
		String systemID = StringUtils.defaultString(split(request.getPathInfo())[0]);
		if (!system.containsKey(systemID)) {
			throw new RuntimeException(new StringBuilder("Nie skonfigurowano systemu o id = '").append(systemID).
					append("'.").toString());
		}
		return system.get(systemID);
	}

	private String getRequestURI(HttpServletRequest request) {
		// The remainder after the system ID becomes "" when absent, so "/erp" with no query
		// forwards to the base path plus "/".
		String pathInfo = StringUtils.defaultString(split(request.getPathInfo())[1]);
		String queryString = request.getQueryString();
		return Joiner.on("?").skipNulls().join(pathInfo, queryString);
	}

	private String[] split(String pathInfo) {
		pathInfo = StringUtils.defaultString(pathInfo);
		// Splitting on "/" with limit 3 and skipping the empty leading part gives, for example,
		// "/erp/api/items" becoming ["erp", "api/items"]. copyOf pads to two slots, so "/erp"
		// gives ["erp", null] and an empty path gives [null, null].
		String[] parts = Iterables.toArray(Iterables.skip(Splitter.on("/").limit(3).split(pathInfo), 1), String.class);
		return Arrays.copyOf(parts, 2);
	}

}
