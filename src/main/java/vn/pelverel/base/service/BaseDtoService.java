/*
 * Generic service contract that reads and writes entities of type T and exposes them as DtoGet
 * views of type OUT; ID must be Comparable so the returned DTOs can be ordered by id. Reads come
 * by id, by id collection, in full, through a BaseFilter, or as a page described by
 * PaginationInfo. Writes take BaseDtoCreate and DtoUpdate inputs, and each has a plain form
 * returning the id and an ...AndGet form returning the DTO.
 */
package vn.pelverel.base.service;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import vn.pelverel.base.exception.APIException;
import vn.pelverel.base.persistence.model.interfaces.BaseEntity;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PageOfData;
import vn.pelverel.base.service.filter.PaginationInfo;

@SuppressWarnings("all")
public interface BaseDtoService<OUT extends DtoGet<T, ID>, T extends BaseEntity<ID>, ID extends Serializable & Comparable<ID>> {
    /**
     * Turns one entity into its output DTO; the second method is the variant that also loads
     * lazily fetched data.
     */
    OUT convert(T t);
    OUT convertAndFetchLazyInformation(T t);

    boolean existsById(ID id);
    OUT getById(ID id) throws APIException;
    List<OUT> getAllById(Collection<ID> ids) throws APIException;
    List<OUT> getAll() throws APIException;
    /**
     * The filter becomes a query condition through its toPredicate, which SpecBuilder wraps as a
     * Specification; a filter with no conditions yields a null predicate.
     */
    List<OUT> getAll(BaseFilter<T, ID> baseFilter) throws APIException;
    PageOfData<OUT> getPageOfData(PaginationInfo paginationInfo) throws APIException;
    /**
     * Paged reads pair a filter with PaginationInfo, whose toPageable keeps only allowed sort
     * columns.
     */
    PageOfData<OUT> getPageOfData(BaseFilter<T, ID> baseFilter, PaginationInfo paginationInfo) throws APIException;

    OUT createAndGet(BaseDtoCreate<T, ID> dto) throws APIException;
    ID create(BaseDtoCreate<T, ID> dto) throws APIException;
    List<OUT> createAndGet(Collection<? extends BaseDtoCreate<T, ID>> dtos) throws APIException;
    List<ID> create(Collection<? extends BaseDtoCreate<T, ID>> dtos) throws APIException;
    OUT updateAndGet(DtoUpdate<T, ID> dto) throws APIException;
    ID update(DtoUpdate<T, ID> dto) throws APIException;
    void deleteByID(ID id) throws APIException;
    OUT deleteAndGet(ID id) throws APIException;
}
