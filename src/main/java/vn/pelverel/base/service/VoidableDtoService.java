/*
 * Extends the auditable service with soft-delete aware overloads. Reads take an includeVoided
 * flag, deletes take a permanent flag together with the acting user id, and restoreByID takes the
 * id to restore plus the acting user. The overloads inherited from the auditable and base
 * contracts remain available.
 */
package vn.pelverel.base.service;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import vn.pelverel.base.exception.APIException;
import vn.pelverel.base.persistence.model.interfaces.VoidableEntity;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.filter.PageOfData;
import vn.pelverel.base.service.filter.PaginationInfo;

@SuppressWarnings("all")
public interface VoidableDtoService<OUT extends DtoGet<T, ID>, T extends VoidableEntity<ID>, ID extends Serializable & Comparable<ID>> extends AuditableDtoService<OUT, T, ID> {
    boolean existsById(ID id, boolean includeVoided);
    OUT getById(ID id, boolean includeVoided) throws APIException;
    List<OUT> getAll(boolean includeVoided) throws APIException;
    List<OUT> getAllById(Collection<ID> ids, boolean includeVoided) throws APIException;
    /**
     * The permanent flag separates a hard delete from marking the entity voided; deleteAndGet
     * below is the form that returns the DTO.
     */
    void deleteByID(ID id, boolean permanent, Long userId) throws APIException;
    OUT deleteAndGet(ID id, boolean permanent, Long userId) throws APIException;
    ID restoreByID(ID id, Long userId) throws APIException;
    PageOfData<OUT> getPageOfData(boolean includeVoided, PaginationInfo paginationInfo) throws APIException;
}
