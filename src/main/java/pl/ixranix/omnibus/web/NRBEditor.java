/*
 * Converts form text to NRB by keeping only its digits. Null or digitless input binds null,
 * exactly 26 digits build an NRB, and any other count throws IllegalArgumentException, which
 * Spring reports as a binding error.
 */
package pl.ixranix.omnibus.web;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.omnibus.model.NRB;

public class NRBEditor extends PropertyEditorSupport implements PropertyEditor {
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		String numer = text != null ? text.replaceAll("\\D", "") : "";
		if (numer.isEmpty()) {
			setValue(null);
		} else if (numer.length() != 26) {
			throw new IllegalArgumentException();
		} else {
			setValue(new NRB(numer));
		}
	}

	@Override
	public String getAsText() {
		NRB nrb = (NRB) getValue();
		return nrb != null ? nrb.toString() : "";
	}

}
