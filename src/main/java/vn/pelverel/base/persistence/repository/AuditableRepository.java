/*
 * Spring Data repository base for auditable entities whose derived queries select rows by creator
 * user id; @NoRepositoryBean stops Spring from creating a repository bean for this generic
 * interface itself.
 */
package vn.pelverel.base.persistence.repository;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.NoRepositoryBean;

import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;

@SuppressWarnings("unused")
@NoRepositoryBean
public interface AuditableRepository<T extends AuditableEntity<ID>, ID extends Serializable> extends BaseRepository<T, ID> {
    List<T> findAllByCreator(Long creator);
    /**
     * Paged form of the creator query, taking offset, size and sort from the Pageable.
     */
    Page<T> findAllByCreator(Long creator, Pageable pageable);
}
