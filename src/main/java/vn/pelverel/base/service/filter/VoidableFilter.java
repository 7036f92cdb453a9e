/*
 * Filter for soft-deletable entities that joins an optional id restriction and an optional
 * voided-flag match with AND.
 */
package vn.pelverel.base.service.filter;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vn.pelverel.base.persistence.model.interfaces.VoidableEntity;

@SuppressWarnings("unused")
public class VoidableFilter<T extends VoidableEntity<ID>, ID extends Serializable> extends BaseFilter<T, ID> {
    private static final long serialVersionUID = 1L;
    private Boolean voided;

    public void setVoided(Boolean voided) {
        this.voided = voided;
    }

    public Boolean getVoided() {
        return voided;
    }

    @Override
    public Predicate toPredicate(Root<T> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
        List<Predicate> predicates = new ArrayList<>();

        // Unlike BaseFilter, an empty id set adds no condition at all, so every id is allowed.
        if (getIds() != null && !getIds().isEmpty()) {
            predicates.add(root.get("id").in(getIds()));
        }
        if (voided != null) {
            // voided true selects only voided rows and false only non-voided rows; null adds no
            // voided condition.
            predicates.add(cb.equal(root.get("voided"), voided));
        }
        // With no conditions the result is null, meaning no restriction; ids {1,2} with voided
        // false give id IN (1,2) AND voided = false.
        return predicates.isEmpty() ? null : cb.and(predicates.toArray(new Predicate[]{}));
    }
}
