/*
 * Repository base for soft-deletable entities whose derived queries add a voided = false
 * condition, so voided rows are left out of lookups by id, by id collection, and of full or paged
 * listings.
 */
package vn.pelverel.base.persistence.repository;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.NoRepositoryBean;

import vn.pelverel.base.persistence.model.interfaces.VoidableEntity;

@SuppressWarnings("unused")
@NoRepositoryBean
public interface VoidableRepository<T extends VoidableEntity<ID>, ID extends Serializable> extends AuditableRepository<T, ID> {
    List<T> findAllByVoidedFalseAndIdIn(Collection<ID> ids);
    List<T> findAllByVoidedFalse();
    Page<T> findAllByVoidedFalse(Pageable pageable);
    /**
     * Follows Spring Data's single-result convention, returning null when no non-voided row has
     * this id.
     */
    T findByIdAndVoidedFalse(ID id);
    boolean existsByIdAndVoidedFalse(ID id);
}
