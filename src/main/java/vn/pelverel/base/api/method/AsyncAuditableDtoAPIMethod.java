/*
 * Offers asynchronous versions of the auditable list, lookup, create, update, delete and search
 * calls. Each one calls the synchronous method inherited from AuditableDtoAPIMethod and wraps the
 * finished ResponseEntity in an already-completed CompletableFuture. The inherited methods turn
 * the exceptions they catch into error responses, so callers read the outcome from the header
 * status and HTTP status rather than from exceptional completion of the future.
 */
package vn.pelverel.base.api.method;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;

import vn.pelverel.base.api.response.APIListResponse;
import vn.pelverel.base.api.response.APIResponse;
import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;
import vn.pelverel.base.service.AuditableDtoService;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PaginationInfo;

public class AsyncAuditableDtoAPIMethod<OUT extends DtoGet<T, ID>, T extends AuditableEntity<ID>,
    ID extends Serializable & Comparable<ID>>
            extends AuditableDtoAPIMethod<OUT, T, ID> {

    /**
     * Passes the service straight to the parent, which holds it for every delegated call.
     */
    public AsyncAuditableDtoAPIMethod(final AuditableDtoService<OUT, T, ID> service) {
        super(service);
    }

    /** List of objects out of database */
    @Async
    public CompletableFuture<ResponseEntity<APIListResponse<List<OUT>>>> getListAsync(PaginationInfo pageInfo) {
        // @Async moves the call onto a Spring task executor only when it arrives through the
        // Spring proxy; a direct call from inside this object runs on the caller's thread.
        // completedFuture means the future is already done when the method returns.
        return CompletableFuture.completedFuture(this.getList(pageInfo));
    }

    /** Get a specific object from their ID */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<OUT>>> getByIdAsync(ID id) {
        return CompletableFuture.completedFuture(this.getById(id));
    }

    /** Create new object */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<ID>>> createAsync(BaseDtoCreate<T, ID> object,
            Long callerId) {
        // callerId is forwarded unchanged so the parent can log it and hand it to the service.
        return CompletableFuture.completedFuture(this.create(object, callerId));
    }

    /** Update object */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<ID>>> updateAsync(DtoUpdate<T, ID> object, Long callerId) {
        return CompletableFuture.completedFuture(this.update(object, callerId));
    }

    /** Delete object by ID */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<ID>>> deleteAsync(ID id, Long callerId) {
        return CompletableFuture.completedFuture(this.delete(id, callerId));
    }

    /**
     * The filter and paging info pass through unchanged, so the parent's paging rule for search
     * applies here too.
     */
    @Async
    public CompletableFuture<ResponseEntity<APIListResponse<List<OUT>>>> searchAsync(BaseFilter<T, ID> filter,
            PaginationInfo pageInfo) {
        return CompletableFuture.completedFuture(this.search(filter, pageInfo));
    }

}
