/*
 * Generic data-access contract over entity type T and identifier type ID. Each DAO interface here
 * extends it, and the implementations override znajdzWszystko to set ordering.
 */
package pl.ixranix.omnibus.dao.generic;

import java.util.List;

public interface GenericDAO<T, ID> {

	void zapisz(T entity);

	void usun(T entity);

	void usunPoId(final ID id);

	void odswiez(T entity);

	void odlacz(T entity);

	T uaktualnij(T entity);

	T znajdzPoId(final ID id);

	List<T> znajdzWszystko();
}
