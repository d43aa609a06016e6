/*
 * Data-access contract for Rola that uses only the generic operations.
 */
package pl.ixranix.omnibus.dao;

import pl.ixranix.omnibus.dao.generic.GenericDAO;
import pl.ixranix.omnibus.model.security.Rola;

public interface RolaDAO extends GenericDAO<Rola, Integer> {
}
