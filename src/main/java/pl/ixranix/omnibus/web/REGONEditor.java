/*
 * Keeps only the digits of the entered text and accepts either 9 or 14 of them as a REGON. Empty
 * input binds null, and other lengths, for example 10 digits, throw IllegalArgumentException.
 * getAsText shows null as an empty field.
 */
package pl.ixranix.omnibus.web;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.omnibus.model.REGON;

public class REGONEditor extends PropertyEditorSupport implements PropertyEditor {
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		String tekst = text != null ? text.replaceAll("\\D", "") : "";
		if (tekst.isEmpty()) {
			setValue(null);
		} else if (tekst.length() != 9 && tekst.length() != 14) {
			throw new IllegalArgumentException();
		} else {
			setValue(new REGON(tekst));
		}
	}

	@Override
	public String getAsText() {
		REGON regon = (REGON) getValue();
		return regon != null ? regon.toString() : "";
	}

}
