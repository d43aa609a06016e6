/*
 * Spring validator that rejects a non-empty NIP number that fails ValidationUtils.isValidNip; null
 * or empty numbers pass.
 */
package pl.ixranix.omnibus.validator;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

import pl.ixranix.omnibus.model.NIP;
import pl.ixranix.omnibus.utils.ValidationUtils;

@Component
public class NIPValidator implements Validator {

	@Override
	public boolean supports(Class clazz) {
		return NIP.class.equals(clazz);
	}

	@Override
	public void validate(Object object, Errors errors) {
		validate((NIP) object, errors);
	}

	public void validate(NIP nip, Errors errors) {

		if (StringUtils.isNotEmpty(nip.getNumer())
				&& !ValidationUtils.isValidNip(nip.getNumer())) {
			// A null field name attaches the error to the current nested path, which
			// InstytucjaValidator sets to nip.numer.
			errors.rejectValue(null, "Error", "Numer jest nieprawidłowy!");
		}

	}
}
