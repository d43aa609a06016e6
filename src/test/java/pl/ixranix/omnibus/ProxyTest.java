package pl.ixranix.omnibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import com.google.common.io.ByteStreams;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ErrorHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Proxy w kontenerze Jetty 8 na adresie lokalnym, do małego serwera HTTP udającego system instytucji
 */
public class ProxyTest extends Kontekst {

	@Test
	@SuppressWarnings("unchecked")
	public void proxyDoSystemuZAutoryzacja() throws Exception {
		String[] odebrane = new String[2];
		HttpServer system = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		system.createContext("/jego/sciezka", wymiana -> {
			odebrane[0] = wymiana.getRequestURI().toString();
			odebrane[1] = wymiana.getRequestHeaders().getFirst("Authorization");
			wymiana.sendResponseHeaders(200, 2);
			wymiana.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
			wymiana.close();
		});
		system.start();
		Properties properties = (Properties) kontekst.getServletContext().getAttribute("properties");
		Map<String, String> systemy = (Map<String, String>) properties.get("system");
		systemy.put("test", "http://jan:tajne@127.0.0.1:" + system.getAddress().getPort() + "/jego/sciezka");
		Server serwer = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler kontekstProxy = new ServletContextHandler();
		kontekstProxy.setAttribute("properties", properties);
		kontekstProxy.addServlet(MyProxyServlet.class, "/proxy/*").setAsyncSupported(true);
		ErrorHandler bledy = new ErrorHandler();
		bledy.setShowStacks(true);
		kontekstProxy.setErrorHandler(bledy);
		serwer.setHandler(kontekstProxy);
		serwer.start();
		try {
			String adres = "http://127.0.0.1:" + serwer.getConnectors()[0].getLocalPort() + "/proxy/";
			assertEquals("ok", odpowiedz(adres + "test/a/b?x=1"));
			assertEquals("/jego/sciezka/a/b?x=1", odebrane[0]);
			assertEquals("Basic amFuOnRham5l", odebrane[1]);
			assertTrue(odpowiedz(adres + "nieznany/a").contains("Nie skonfigurowano systemu o id = 'nieznany'."));
		} finally {
			serwer.stop();
			system.stop(0);
			systemy.remove("test");
		}
	}

	private static String odpowiedz(String adres) throws IOException {
		HttpURLConnection polaczenie = (HttpURLConnection) new URL(adres).openConnection();
		try (InputStream tresc = polaczenie.getResponseCode() < 400 ? polaczenie.getInputStream()
				: polaczenie.getErrorStream()) {
			return new String(ByteStreams.toByteArray(tresc), StandardCharsets.UTF_8);
		}
	}
}
