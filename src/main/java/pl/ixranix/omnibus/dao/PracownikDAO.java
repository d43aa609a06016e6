/*
 * Data-access contract for Pracownik that adds lookup by login and a check for whether any
 * employee has a given role.
 */
package pl.ixranix.omnibus.dao;

import pl.ixranix.omnibus.dao.generic.GenericDAO;
import pl.ixranix.omnibus.model.Pracownik;

public interface PracownikDAO extends GenericDAO<Pracownik, Integer> {
	Pracownik znajdz(String login);
	
	Boolean czyIstniejeDlaRoli(Integer idRoli);
}
