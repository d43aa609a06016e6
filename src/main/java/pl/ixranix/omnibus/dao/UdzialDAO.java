/*
 * Data-access contract for Udzial that uses only the generic operations.
 */
package pl.ixranix.omnibus.dao;

import pl.ixranix.omnibus.dao.generic.GenericDAO;
import pl.ixranix.omnibus.model.security.Udzial;

public interface UdzialDAO extends GenericDAO<Udzial, Integer> {
}
