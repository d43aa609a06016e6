/*
 * JPA repository for Pracownik that overrides the full listing to sort it and adds queries by
 * login and by role id.
 */
package pl.ixranix.omnibus.dao;

import java.util.List;

import javax.persistence.NoResultException;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;

import pl.ixranix.omnibus.dao.generic.GenericDAOImpl;
import pl.ixranix.omnibus.model.Pracownik;

@Service("pracownikDAO")
@Repository
public class PracownikDAOImpl extends GenericDAOImpl<Pracownik, Integer> implements PracownikDAO {
	
	@Override
	public List<Pracownik> znajdzWszystko() {
		// Sorted by imie, then by nazwisko, both ascending.
		return getEntityManager().
				createQuery("from Pracownik order by imie asc, nazwisko asc", Pracownik.class).
				getResultList();
	}

	@Override
	public Pracownik znajdz(String login) {
		// Returns null when no employee has the login. If more than one matches, JPA's
		// getSingleResult throws NonUniqueResultException.
		try {
			return getEntityManager().
					createQuery("from Pracownik where login = :login", Pracownik.class).
					setParameter("login", login).
					getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	@Override
	public Boolean czyIstniejeDlaRoli(Integer idRoli) {
		// Loads every employee with the role id and returns true when at least one exists.
		return !getEntityManager().
				createQuery("from Pracownik where rola.id = :idRoli", Pracownik.class).
				setParameter("idRoli", idRoli).
				getResultList().
				isEmpty();
	}

}
