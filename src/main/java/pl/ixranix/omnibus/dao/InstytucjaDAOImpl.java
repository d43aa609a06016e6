/*
 * JPA repository for Instytucja that inherits the generic operations and reads one fixed record.
 */
package pl.ixranix.omnibus.dao;

import javax.persistence.NoResultException;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;

import pl.ixranix.omnibus.dao.generic.GenericDAOImpl;
import pl.ixranix.omnibus.model.Instytucja;

@Service("instytucjaDAO")
@Repository
public class InstytucjaDAOImpl extends GenericDAOImpl<Instytucja, Integer> implements InstytucjaDAO {

	@Override
	public Instytucja znajdz() {
		try {
			// The query always targets id 1. NoResultException becomes null, so callers check for
			// null and do not catch.
			return getEntityManager().
					createQuery("from Instytucja where id = 1", Instytucja.class).
					getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

}
