/*
 * Spring validator for institutions that checks only the optional tax number. It delegates to
 * NIPValidator with the error path pushed to nip.numer, so a rejection is reported on that field.
 */
package pl.ixranix.omnibus.validator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

import pl.ixranix.omnibus.model.Instytucja;
import pl.ixranix.omnibus.model.NIP;

@Component
public class InstytucjaValidator implements Validator {

	@Autowired
	private NIPValidator nipValidator;

	@Override
	public boolean supports(Class clazz) {
		return Instytucja.class.equals(clazz);
	}

	@Override
	public void validate(Object object, Errors errors) {
		validate((Instytucja) object, errors);
	}

	public void validate(Instytucja instytucja, Errors errors) {

		NIP nip = instytucja.getNip();
		if (nip != null) {
			// The path must be popped afterwards, or later errors on this Errors object would be
			// recorded under nip.numer.
			errors.pushNestedPath("nip.numer");
			nipValidator.validate(nip, errors);
			errors.popNestedPath();
		}

	}
}
