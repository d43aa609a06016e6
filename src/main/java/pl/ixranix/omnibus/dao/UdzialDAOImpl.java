/*
 * JPA repository for Udzial whose only addition is a full listing sorted by name.
 */
package pl.ixranix.omnibus.dao;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;

import pl.ixranix.omnibus.dao.generic.GenericDAOImpl;
import pl.ixranix.omnibus.model.security.Udzial;

@Service("udzialDAO")
@Repository
public class UdzialDAOImpl extends GenericDAOImpl<Udzial, Integer> implements UdzialDAO {

	@Override
	public List<Udzial> znajdzWszystko() {
		// Sorted by nazwa ascending as stored, with no case folding.
		return getEntityManager().
				createQuery("from Udzial order by nazwa asc", Udzial.class).
				getResultList();
	}
}
