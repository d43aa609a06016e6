/*
 * JPA repository for Rola whose only addition is a sorted full listing.
 */
package pl.ixranix.omnibus.dao;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;

import pl.ixranix.omnibus.dao.generic.GenericDAOImpl;
import pl.ixranix.omnibus.model.security.Rola;

@Service("rolaDAO")
@Repository
public class RolaDAOImpl extends GenericDAOImpl<Rola, Integer> implements RolaDAO {

	@Override
	public List<Rola> znajdzWszystko() {
		// Comparing upper(nazwa) orders roles by name without regard to letter case.
		return getEntityManager().
				createQuery("from Rola r order by upper(r.nazwa) asc", Rola.class).
				getResultList();
	}
}
