/*
 * Data-access contract for Instytucja that adds a lookup of one record.
 */
package pl.ixranix.omnibus.dao;

import pl.ixranix.omnibus.dao.generic.GenericDAO;
import pl.ixranix.omnibus.model.Instytucja;

public interface InstytucjaDAO extends GenericDAO<Instytucja, Integer> {

	Instytucja znajdz();

}
