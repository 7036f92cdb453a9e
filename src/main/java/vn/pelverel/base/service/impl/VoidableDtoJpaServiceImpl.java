/*
 * Adds soft deletion to the audited DTO service: entries carry a voided flag, and reads, deletes
 * and restores choose between repository queries that skip voided rows and the inherited paths
 * that ignore the flag. Each inherited single-argument read is overridden to pass includeVoided
 * false, so voided entries stay hidden unless a caller asks for them. Deletes default to purged
 * false, which marks the entry voided through AuditUtil with the caller id and saves it instead of
 * removing the row. restoreByID clears the flag again.
 */
package vn.pelverel.base.service.impl;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.transaction.annotation.Transactional;

import vn.pelverel.base.exception.APIException;
import vn.pelverel.base.exception.BlankIdentifierException;
import vn.pelverel.base.exception.InvalidOperationOnObjectException;
import vn.pelverel.base.persistence.model.interfaces.VoidableEntity;
import vn.pelverel.base.persistence.repository.OffsetBasedPageable;
import vn.pelverel.base.persistence.repository.VoidableRepository;
import vn.pelverel.base.service.VoidableDtoService;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.filter.PageOfData;
import vn.pelverel.base.service.filter.PaginationInfo;
import vn.pelverel.base.util.AuditUtil;

/**
 * The default implementation for common application data service in Java Persistence API (JPA). 
 * 
 * This class supports:
 *  - model objects via Data Transfer Objects (DTO)
 *  - soft-deleted (voided) objects
 *
 * @param <OUT> output type
 * @param <T> entity type
 * @param <ID> entity identifier type
*/
@Transactional
public abstract class VoidableDtoJpaServiceImpl<
    OUT extends DtoGet<T, ID>, 
    T extends VoidableEntity<ID>, 
    ID extends Serializable & Comparable<ID>> extends AuditableDtoJpaServiceImpl<OUT, T, ID>
    implements VoidableDtoService<OUT, T, ID> {

    /**
     * Narrows the repository type so that the voided-aware finder methods used below are
     * reachable; the same instance also serves the inherited create and update paths.
     */
    public abstract VoidableRepository<T, ID> getRepository();

    @Override
    public boolean existsById(ID id) {
        return existsById(id, false);
    }

    @Override
    @Transactional(readOnly = true)
    public boolean existsById(ID id, boolean includeVoided) {
        // With includeVoided true, the inherited repository existsById answers, and it counts
        // voided rows too.
        if (includeVoided)
            return super.existsById(id);
        return getRepository().existsByIdAndVoidedFalse(id);
    }

    @Override
    @Transactional(readOnly = true)
    public OUT getById(ID id) throws APIException {
        return getById(id, false);
    }

    @Override
    @Transactional(readOnly = true)
    public OUT getById(ID id, boolean includeVoided) throws APIException {
        // findById ignores the flag, while findByIdAndVoidedFalse gives null for a voided or
        // absent id; either null becomes a null result through convertAndFetchLazyInformation.
        T object = includeVoided ? getRepository().findById(id).orElse(null) : getRepository().findByIdAndVoidedFalse(id);
        return convertAndFetchLazyInformation(object);
    }

    @Override
    public List<OUT> getAll() throws APIException {
        return getAll(false);
    }
    
    @Override
    @Transactional(readOnly = true)
    public List<OUT> getAll(boolean includeVoided) throws APIException {
        if (includeVoided)
            return super.getAll();
        return convertAndFetchLazyInformation(getRepository().findAllByVoidedFalse());
    }

    @Override
    public List<OUT> getAllById(Collection<ID> ids) throws APIException {
        return getAllById(ids, false);
    }
    
    @Override
    public List<OUT> getAllById(Collection<ID> ids, boolean includeVoided) throws APIException {
        if (includeVoided)
            return super.getAllById(ids);
        // Ids of voided entries are dropped without error, so the result can be shorter than ids.
        List<T> objects = getRepository().findAllByVoidedFalseAndIdIn(ids);
        return convertAndFetchLazyInformation(objects);
    }
    
    @Override
    @Transactional(readOnly = true)
    public PageOfData<OUT> getPageOfData(PaginationInfo pagingInfo) throws APIException {
        return getPageOfData(false, pagingInfo);
    }

    @Override
    @Transactional(readOnly = true)
    public PageOfData<OUT> getPageOfData(boolean includeVoided, PaginationInfo pagingInfo) throws APIException {
        // Offset and page size in the result come from the pageable built here, and the total
        // comes from the query, so with voided rows excluded the total counts only live entries.
        OffsetBasedPageable pageable = pagingInfo.toPageable(getSortableColumns());
        Page<T> result = includeVoided ? getRepository().findAll(pageable) : getRepository().findAllByVoidedFalse(pageable);
        return new PageOfData<>(convertAndFetchLazyInformation(result.toList()), pageable.getOffset(), pageable.getPageSize(), result.getTotalElements());
    }

    @Override
    public void deleteByID(ID id, Long callerId) throws APIException {
        deleteByID(id, false, callerId);
    }

    @Override
    public void deleteByID(ID id, boolean purged, Long callerId) throws APIException {
        // Purging goes through the audited parent, which ends in the base repository deleteById;
        // callerId takes no part there.
        if (purged) {
            super.deleteByID(id, callerId);
            return;
        }
        // Update to voided on default
        T object = findEntry(id);
        // findEntry above throws for a null or unknown id and uses plain findById, so an entry
        // that is already voided is found and saved as voided again; a save failure becomes
        // InvalidOperationOnObjectException wrapping its cause.
        try {
            getRepository().save(AuditUtil.addVoidInformation(object, true, callerId));
        } catch (Exception ex) {
            throw new InvalidOperationOnObjectException(ex.getCause());
        }
    }

    @Override
    public OUT deleteAndGet(ID id, Long callerId) throws APIException {
        return deleteAndGet(id, false, callerId);
    }

    @Override
    public OUT deleteAndGet(ID id, boolean purged, Long callerId) throws APIException {
        // The entry is loaded first so it can still be returned after a purge; a null or unknown
        // id throws here, outside the try block, so those exceptions are not wrapped.
        T object = findEntry(id);
        try {
            if (purged) {
                getRepository().delete(object);
            } else {
                getRepository().save(AuditUtil.addVoidInformation(object, true, callerId));
            }
            // The returned DTO is converted from the in-memory object after the delete or the
            // voiding save.
            return convertAndFetchLazyInformation(object);
        } catch (Exception ex) {
            throw new InvalidOperationOnObjectException(ex.getCause());
        }
    }

    @Override
    public ID restoreByID(ID id, Long callerId) throws APIException {
        if (id == null)
            throw new BlankIdentifierException("Missing (id)");
        
        // A voided entry must be found too, otherwise there is nothing to restore
        T object = getRepository().findById(id).orElse(null);
        // Unlike the delete paths, an unknown id yields null instead of ObjectNotFoundException.
        if (object == null)
            return null;

        // An entry that is not voided is still saved again with the caller's modification
        // information.
        return getRepository().save(AuditUtil.addVoidInformation(object, false, callerId)).getId();
    }
}
