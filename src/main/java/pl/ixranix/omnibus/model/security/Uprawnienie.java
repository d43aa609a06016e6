/*
 * JPA entity that ties a role to a share with a scope string, keyed by the role and share pair.
 * Equality, ordering and hash code all use only the share's name. So two permissions for different
 * roles or scopes on the same share compare equal.
 */
package pl.ixranix.omnibus.model.security;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Model danych uprawnienia (permisji)
 */
@Entity
public class Uprawnienie implements Serializable, Comparable<Uprawnienie> {

	private static final long serialVersionUID = 1L;

	@NotEmpty
	private String zakres;

	@Id
	@ManyToOne
	private Rola rola;

	@Id
	@ManyToOne
	private Udzial udzial;

	public String getZakres() {
		return zakres;
	}

	public void setZakres(String zakres) {
		this.zakres = zakres;
	}

	@JsonIgnore
	public Rola getRola() {
		return rola;
	}

	public void setRola(Rola rola) {
		this.rola = rola;
	}

	public Udzial getUdzial() {
		return udzial;
	}

	public void setUdzial(Udzial udzial) {
		this.udzial = udzial;
	}

	/**
	 * Joins the share key, a colon and the scope; for example, key "faktury" and scope "read" give
	 * "faktury:read". The share must be set.
	 */
	public String getFullPermission() {
		return new StringBuilder().append(udzial.getKlucz()).append(":")
				.append(zakres).toString();
	}

	@Override
	public boolean equals(Object obj) {

		if (obj instanceof Uprawnienie) {
			Uprawnienie u = (Uprawnienie) obj;

			return (compareTo(u) == 0);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(getUdzial().getNazwa()).toHashCode();
	}

	@Override
	public int compareTo(Uprawnienie u) {
		// Throws NullPointerException if either permission has no share or the share has no name.
		return getUdzial().getNazwa().compareTo(u.getUdzial().getNazwa());
	}
}
