package pl.ixranix.omnibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.beans.PropertyEditor;

import org.junit.Test;

import pl.ixranix.omnibus.model.Adres;
import pl.ixranix.omnibus.utils.ValidationUtils;
import pl.ixranix.omnibus.web.NIPEditor;
import pl.ixranix.omnibus.web.NRBEditor;
import pl.ixranix.omnibus.web.REGONEditor;
import pl.ixranix.omnibus.web.TelefonFaksNumerEditor;

public class FormatyTest {

	@Test
	public void cyfraKontrolnaNip() {
		assertTrue(ValidationUtils.isValidNip("5260001246"));
		assertFalse(ValidationUtils.isValidNip("5260001247"));
		assertFalse(ValidationUtils.isValidNip("526000124"));
	}

	private static String przezEdytor(PropertyEditor edytor, String tekst) {
		edytor.setAsText(tekst);
		return edytor.getAsText();
	}

	private static void odrzuca(PropertyEditor edytor, String tekst) {
		try {
			edytor.setAsText(tekst);
			fail(tekst);
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void edytoryNumerow() {
		assertEquals("526-000-12-46", przezEdytor(new NIPEditor(), "5260001246"));
		assertEquals("61-1090-1014-0000-0712-1981-2874", przezEdytor(new NRBEditor(), "61 1090 1014 0000 0712 1981 2874"));
		assertEquals("012345678", przezEdytor(new REGONEditor(), "012-345-678"));
		assertEquals("01234567890123", przezEdytor(new REGONEditor(), "01234567890123"));
		odrzuca(new NIPEditor(), "526-000-12");
		odrzuca(new NRBEditor(), "61 1090");
		odrzuca(new REGONEditor(), "0123456789");
		NIPEditor pusty = new NIPEditor();
		pusty.setAsText(" ");
		assertNull(pusty.getValue());
	}

	@Test
	public void edytorTelefonu() {
		TelefonFaksNumerEditor edytor = new TelefonFaksNumerEditor();
		edytor.setAsText("(22) 123-45-67");
		assertEquals("221234567", edytor.getValue());
		assertEquals("22 123 45 67", edytor.getAsText());
		assertEquals("601 234 567 w12", przezEdytor(edytor, "601-234-567 w. 12"));
	}

	@Test
	public void adres() {
		Adres adres = new Adres();
		adres.setMiejscowosc("Wieś");
		adres.setNumerDomu("5");
		adres.setPocztaKod("00-001");
		adres.setPocztaMiejscowosc("Warszawa");
		assertEquals("Wieś 5, 00-001 Warszawa", adres.toString());
		adres.setUlica("Polna");
		Adres zLokalem = new Adres(adres);
		zLokalem.setNumerLokalu("2");
		assertEquals(0, adres.compareTo(new Adres(adres)));
		assertTrue(adres.compareTo(zLokalem) < 0);
		adres.setNumerLokalu("2");
		assertEquals("Polna 5 m. 2, Wieś, 00-001 Warszawa", adres.toString());
	}
}
