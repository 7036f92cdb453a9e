/*
 * Offers asynchronous variants of the list, lookup, create, update, delete and search calls of
 * BaseDtoAPIMethod. Each one calls the inherited synchronous method and wraps its ResponseEntity
 * in an already-completed CompletableFuture. Unlike the auditable variant, the write operations
 * take no caller ID.
 */
package vn.pelverel.base.api.method;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;

import vn.pelverel.base.api.response.APIListResponse;
import vn.pelverel.base.api.response.APIResponse;
import vn.pelverel.base.persistence.model.interfaces.BaseEntity;
import vn.pelverel.base.service.BaseDtoService;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PaginationInfo;

public class AsyncBaseDtoAPIMethod<OUT extends DtoGet<T, ID>, T extends BaseEntity<ID>, ID extends Serializable & Comparable<ID>>
        extends BaseDtoAPIMethod<OUT, T, ID> {

    /**
     * Passes the service to BaseDtoAPIMethod; this class keeps no state of its own.
     */
    public AsyncBaseDtoAPIMethod(BaseDtoService<OUT, T, ID> service) {
        super(service);
    }

    /** List of objects out of database */
    @Async
    public CompletableFuture<ResponseEntity<APIListResponse<List<OUT>>>> getListAsync(PaginationInfo pageInfo) {
        // @Async applies only when the call comes through the Spring proxy. The future is complete
        // when returned, so the thread running this method does all the work.
        return CompletableFuture.completedFuture(this.getList(pageInfo));
    }

    /** Get a specific object from their ID */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<OUT>>> getByIdAsync(ID id) {
        return CompletableFuture.completedFuture(this.getById(id));
    }

    /** Create new object */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<ID>>> createAsync(BaseDtoCreate<T, ID> object) {
        // Create, update and delete forward only the DTO or the ID, with no caller identity.
        return CompletableFuture.completedFuture(this.create(object));
    }

    /** Update object */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<ID>>> updateAsync(DtoUpdate<T, ID> object) {
        return CompletableFuture.completedFuture(this.update(object));
    }

    /** Delete object by ID */
    @Async
    public CompletableFuture<ResponseEntity<APIResponse<ID>>> deleteAsync(ID id) {
        return CompletableFuture.completedFuture(this.delete(id));
    }
    
    @Async
    public CompletableFuture<ResponseEntity<APIListResponse<List<OUT>>>> searchAsync(BaseFilter<T, ID> filter,
            PaginationInfo pageInfo) {
        // The filter and pageInfo are forwarded unchanged to the inherited search.
        return CompletableFuture.completedFuture(this.search(filter, pageInfo));
    }

}
