package pl.ixranix.omnibus.model.security;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.permission.WildcardPermission;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Model danych roli, z uprawnieniem do każdego udziału
 */
@Entity
public class Rola {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@NotEmpty
	private String nazwa;

	@OneToMany(mappedBy = "rola", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private List<Uprawnienie> uprawnienia = new ArrayList<>();

	public Set<Permission> getPermissions() {
		Set<Permission> permissions = new HashSet<Permission>();
		for (Uprawnienie uprawnienie : uprawnienia) {
			permissions.add(new WildcardPermission(uprawnienie.getFullPermission()));
		}
		return permissions;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNazwa() {
		return nazwa;
	}

	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}

	public List<Uprawnienie> getUprawnienia() {
		return uprawnienia;
	}

	public void setUprawnienia(List<Uprawnienie> uprawnienia) {
		this.uprawnienia = uprawnienia;
	}
}
