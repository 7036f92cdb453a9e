/*
 * Serializable filter that turns an optional id set into a JPA Criteria predicate on the entity's
 * "id" attribute. SpecBuilder wraps toPredicate as a Spring Data Specification, and subclasses add
 * their own conditions.
 */
package vn.pelverel.base.service.filter;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.io.Serializable;
import java.util.Set;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

@SuppressWarnings("unused")
public class BaseFilter<T extends BaseEntity<ID>, ID extends Serializable> implements Serializable {
    private static final long serialVersionUID = 1L;
    private Set<ID> ids;

    public Set<ID> getIds() {
        return ids;
    }

    public void setIds(Set<ID> ids) {
        this.ids = ids;
    }

    public Predicate toPredicate(Root<T> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
        if (ids != null) {
            // A non-null set is used as given, even when it is empty.
            return cb.and(root.get("id").in(ids));
        }
        // A null predicate means no restriction, which Spring Data treats as no where clause.
        return null;
    }
}
