/*
 * Adapts a BaseFilter into a Spring Data JPA Specification by referring to its toPredicate method.
 */
package vn.pelverel.base.service.filter;

import java.io.Serializable;

import org.springframework.data.jpa.domain.Specification;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

@SuppressWarnings("unused")
public class SpecBuilder {
    public static <T extends BaseEntity<ID>, ID extends Serializable> Specification<T> createSpecification(BaseFilter<T, ID> baseFilter) {
        // The intersection cast makes the lambda serializable. The filter instance itself is
        // captured, so later changes to it also change the specification.
        return (Specification<T> & Serializable) baseFilter::toPredicate;
    }
}
