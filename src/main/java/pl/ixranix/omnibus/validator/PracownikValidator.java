/*
 * Spring validator for employees that checks that the login is unique among stored employees and
 * applies the new-password rules.
 */
package pl.ixranix.omnibus.validator;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

import pl.ixranix.omnibus.dao.PracownikDAO;
import pl.ixranix.omnibus.model.Pracownik;

@Component
public class PracownikValidator implements Validator {

	@Autowired
	private PracownikDAO pracownikDAO;

	@Override
	public boolean supports(Class clazz) {
		return Pracownik.class.equals(clazz);
	}

	@Override
	public void validate(Object object, Errors errors) {
		validate((Pracownik) object, errors);
	}

	public void validate(Pracownik pracownik, Errors errors) {

		Integer id = pracownik.getId();
		String login = pracownik.getLogin();
		
		if (StringUtils.isNotEmpty(login)) {
			Pracownik p = pracownikDAO.znajdz(login);

			// A login counts as taken only if another employee owns it. For a new employee (null
			// id) any match is a conflict, while an edited employee may keep its own login.
			if (p != null && (id == null || !id.equals(p.getId()))) {
				errors.rejectValue("login", "Unique", "Login jest zajęty!");
			}
		}

		// New passwords of 1 to 4 characters are rejected and 5 or more pass. An empty new
		// password is allowed only when the employee already has an id.
		if (StringUtils.isNotEmpty(pracownik.getNoweHaslo()) && pracownik.getNoweHaslo().length() < 5) {
			errors.rejectValue("noweHaslo", "Error", "Nowe hasło jest za krótkie!");
		} else if (pracownik.getId()==null && StringUtils.isEmpty(pracownik.getNoweHaslo())) {
			errors.rejectValue("noweHaslo", "Error", "Nadaj hasło nowemu pracownikowi!");
		}

	}
}
