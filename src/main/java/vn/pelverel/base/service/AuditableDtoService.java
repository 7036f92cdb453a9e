/*
 * Service contract for auditable entities that overloads the base create, update and delete
 * methods with the acting user's id as an extra argument. As in the base contract, each write has
 * a plain form returning the id and an ...AndGet form returning the converted DTO. Single and
 * batch create forms are both offered, the batch forms accepting any collection of create DTO
 * subtypes.
 */
package vn.pelverel.base.service;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import vn.pelverel.base.exception.APIException;
import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;

@SuppressWarnings("all")
public interface AuditableDtoService<OUT extends DtoGet<T, ID>, T extends AuditableEntity<ID>, ID extends Serializable & Comparable<ID>> extends BaseDtoService<OUT, T, ID> {
    OUT createAndGet(BaseDtoCreate<T, ID> dto, Long userId) throws APIException;
    ID create(BaseDtoCreate<T, ID> dto, Long userId) throws APIException;
    List<OUT> createAndGet(Collection<? extends BaseDtoCreate<T, ID>> dtos, Long userId) throws APIException;
    List<ID> create(Collection<? extends BaseDtoCreate<T, ID>> dtos, Long userId) throws APIException;
    OUT updateAndGet(DtoUpdate<T, ID> dto, Long userId) throws APIException;
    ID update(DtoUpdate<T, ID> dto, Long userId) throws APIException;
    /**
     * Same delete as the base contract with the acting user id added; deleteAndGet below is the
     * form that returns the DTO.
     */
    void deleteByID(ID id, Long userId) throws APIException;
    OUT deleteAndGet(ID id, Long userId) throws APIException;
}
