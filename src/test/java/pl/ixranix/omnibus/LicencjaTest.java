package pl.ixranix.omnibus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;

import org.junit.Test;

import pl.ixranix.aktywacje2_core.SignedProperties;
import pl.ixranix.omnibus.utils.DateUtils;
import pl.ixranix.omnibus.utils.Licencja;

public class LicencjaTest {

	private static Licencja licencja(String tekst) throws Exception {
		SignedProperties properties = new SignedProperties();
		properties.load(new StringReader(tekst));
		return new Licencja(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic(), properties, "Urząd",
				"HOST1");
	}

	private static String dzisMinus(int dni) {
		return new SimpleDateFormat(DateUtils.FORMAT).format(DateUtils.addDays(DateUtils.dzis(), -dni));
	}

	@Test
	public void dataWaznaPrzez31Dni() throws Exception {
		assertTrue(licencja("data=" + dzisMinus(31)).isDataPoprawna());
		assertFalse(licencja("data=" + dzisMinus(32)).isDataPoprawna());
		assertFalse(licencja("data=2026-13-45").isDataPoprawna());
		assertFalse(licencja("").isDataPoprawna());
	}

	@Test
	public void hostIWyjatekDemo() throws Exception {
		assertTrue(licencja("host=HOST1").isHostPoprawny());
		assertFalse(licencja("host=HOST2").isHostPoprawny());
		assertTrue(licencja("host=HOST2\nklient=_DEMO_").isHostPoprawny());
	}

	@Test
	public void program() throws Exception {
		assertTrue(licencja("program=TT-Omnibus").isProgramPoprawny());
		assertFalse(licencja("program=TT-Inny").isProgramPoprawny());
	}

	@Test
	public void licencjaBezPodpisuLubZPodrobionymOdrzucona() throws Exception {
		String tresc = "program=TT-Omnibus\nklient=Urząd\nhost=HOST1\ndata=" + dzisMinus(0);
		Licencja bezPodpisu = licencja(tresc);
		assertTrue(bezPodpisu.isDataPoprawna() && bezPodpisu.isHostPoprawny() && bezPodpisu.isProgramPoprawny());
		assertFalse(bezPodpisu.isPodpisPoprawny());
		assertFalse(bezPodpisu.isPoprawna());
		assertFalse(licencja(tresc + "\npodpis=QUJDRA==").isPoprawna());
	}
}
