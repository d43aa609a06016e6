/*
 * Converts form text to NIP by stripping every non-digit. Null or digitless input binds null,
 * exactly 10 digits bind a NIP (e.g. "123-456-78-90" becomes "1234567890"), and any other count
 * throws IllegalArgumentException.
 */
package pl.ixranix.omnibus.web;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.omnibus.model.NIP;

public class NIPEditor extends PropertyEditorSupport implements PropertyEditor {
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		String numer = text != null ? text.replaceAll("\\D", "") : "";
		if (numer.isEmpty()) {
			setValue(null);
		} else if (numer.length() != 10) {
			throw new IllegalArgumentException();
		} else {
			setValue(new NIP(numer));
		}
	}

	@Override
	public String getAsText() {
		NIP nip = (NIP) getValue();
		return nip != null ? nip.toString() : "";
	}

}
