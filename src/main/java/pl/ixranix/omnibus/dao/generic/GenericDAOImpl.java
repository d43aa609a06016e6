package pl.ixranix.omnibus.dao.generic;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public abstract class GenericDAOImpl<T, ID> implements GenericDAO<T, ID> {

	@PersistenceContext
	private EntityManager entityManager;

	@SuppressWarnings("unchecked")
	private final Class<T> klasa = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
			.getActualTypeArguments()[0];

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	@Override
	public void zapisz(T entity) {
		entityManager.unwrap(Session.class).saveOrUpdate(entity);
	}

	@Override
	public void usun(T entity) {
		entityManager.unwrap(Session.class).delete(entity);
	}

	@Override
	public void usunPoId(final ID id) {
		T entity = entityManager.find(klasa, id);
		if (entity != null) {
			entityManager.remove(entity);
		}
	}

	@Override
	public void odswiez(T entity) {
		entityManager.refresh(entity);
	}

	@Override
	public void odlacz(T entity) {
		entityManager.detach(entity);
	}

	/**
	 * Jak zapisz: merge nie radzi sobie z kluczem złożonym uprawnienia (rola, udział)
	 */
	@Override
	public T uaktualnij(T entity) {
		zapisz(entity);
		return entity;
	}

	@Override
	public T znajdzPoId(final ID id) {
		return entityManager.find(klasa, id);
	}

	@Override
	public List<T> znajdzWszystko() {
		return entityManager.createQuery(new StringBuilder("from ").append(klasa.getName()).toString(), klasa)
				.getResultList();
	}
}
