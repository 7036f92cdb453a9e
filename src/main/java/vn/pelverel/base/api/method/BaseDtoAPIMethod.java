/*
 * Turns each call to a BaseDtoService into a ResponseEntity whose body carries an
 * APIResponseStatus header and, on success, the data. Every public method wraps one service call
 * in try/catch. Success goes through answer or listResponse, and each exception a method expects
 * maps to its own status with HTTP 400. Anything else reaches failure or listFailure, which give
 * 403 for an APIAuthenticationException and 500 otherwise. getList and search share one paging
 * rule, and unpaged makes a full list look like a page. The only state is the logger and the
 * service, both fixed at construction.
 */
package vn.pelverel.base.api.method;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import vn.pelverel.base.api.response.APIListResponse;
import vn.pelverel.base.api.response.APIListResponseHeader;
import vn.pelverel.base.api.response.APIResponse;
import vn.pelverel.base.api.response.APIResponseHeader;
import vn.pelverel.base.api.response.APIResponseStatus;
import vn.pelverel.base.exception.APIAuthenticationException;
import vn.pelverel.base.exception.BlankIdentifierException;
import vn.pelverel.base.exception.CannotDeleteObjectInUseException;
import vn.pelverel.base.exception.DuplicateIdentifierException;
import vn.pelverel.base.exception.IllegalPropertyException;
import vn.pelverel.base.exception.MissingRequiredPropertyException;
import vn.pelverel.base.exception.ObjectNotFoundException;
import vn.pelverel.base.persistence.model.interfaces.BaseEntity;
import vn.pelverel.base.service.BaseDtoService;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PageOfData;
import vn.pelverel.base.service.filter.PaginationInfo;

/**
 * Maps BaseDtoService calls to ResponseEntity results, as AuditableDtoAPIMethod does for an
 * AuditableDtoService, with the same statuses and exception mapping but no caller id: the writes
 * call the service without a user id.
 */
public class BaseDtoAPIMethod<OUT extends DtoGet<T, ID>, T extends BaseEntity<ID>, ID extends Serializable & Comparable<ID>> {

    /**
     * Named from getClass(), so a subclass logs under its own class name rather than this one.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Service of the entity */
    private final BaseDtoService<OUT, T, ID> service;

    /**
     * Every method reaches the service through getService(), so a subclass that overrides the
     * getter changes which service all calls use.
     */
    public BaseDtoAPIMethod(final BaseDtoService<OUT, T, ID> service) {
        this.service = service;
    }

    public Logger getLogger() {
        return logger;
    }

    public BaseDtoService<OUT, T, ID> getService() {
        return service;
    }

    /** List of objects out of database */
    public ResponseEntity<APIListResponse<List<OUT>>> getList(final PaginationInfo pageInfo) {
        // An exception from either branch, an authentication refusal included, becomes a list
        // failure that echoes the requested first row and row limit.
        try {
            // A positive maxResults requests one page; otherwise every row comes back unpaged.
            PageOfData<OUT> results = pageInfo.getMaxResults() > 0 ? this.getService().getPageOfData(pageInfo)
                    : unpaged(this.getService().getAll());
            return new ResponseEntity<>(listResponse(results, pageInfo), HttpStatus.OK);
        } catch (Exception ex) {
            return listFailure(ex, pageInfo);
        }
    }

    /** Get a specific object from their ID */
    public ResponseEntity<APIResponse<OUT>> getById(final ID id) {
        try {
            OUT p = this.getService().getById(id);

            // A missing object still returns HTTP 200; only the header status says NOT_FOUND.
            if (p == null)
                return answer(APIResponseStatus.NOT_FOUND, "Object not found", null, HttpStatus.OK);
            return answer(APIResponseStatus.FOUND, "Object found", p, HttpStatus.OK);
        } catch (Exception ex) {
            // No exception gets its own status here, so an ObjectNotFoundException from the
            // service answers 500, unlike in update and delete.
            return failure(ex);
        }
    }

    /** Create new object */
    public ResponseEntity<APIResponse<ID>> create(final BaseDtoCreate<T, ID> object) {
        try {
            // A null object fails here with a NullPointerException, which the last catch answers
            // with 500.
            logger.info("[Create] object requested: {}", object.toString());

            ID id = this.getService().create(object);

            logger.info("[Create] object created: ID-{}", id);
            // Create answers HTTP 200 rather than 201; only the header says CREATED, and the new
            // id is both the data and part of the message.
            return answer(APIResponseStatus.CREATED, "Object created with ID " + id, id, HttpStatus.OK);
        } catch (DuplicateIdentifierException ex) {
            // Java requires these catches above catch (Exception), which takes whatever they don't
            // match; a duplicate id gets DUPLICATED with HTTP 400.
            return failure(APIResponseStatus.DUPLICATED, ex, HttpStatus.BAD_REQUEST);
        } catch (BlankIdentifierException | MissingRequiredPropertyException | IllegalPropertyException ex) {
            return failure(APIResponseStatus.INVALID_PARAMETER, ex, HttpStatus.BAD_REQUEST);
        } catch (Exception ex) {
            // An APIAuthenticationException from the service lands here and gets UNAUTHORIZED with
            // 403; any other exception gets 500.
            return failure(ex);
        }
    }

    /** Update object */
    public ResponseEntity<APIResponse<ID>> update(final DtoUpdate<T, ID> object) {
        try {
            logger.info("[Update] object requested: {}", object.toString());

            // The id in the answer is the one the service returns, not one read from the input
            // object.
            ID id = this.getService().update(object);

            logger.info("[Update] object updated: ID-{}", id);
            return answer(APIResponseStatus.UPDATED, "Object updated with ID " + id, id, HttpStatus.OK);
        } catch (ObjectNotFoundException ex) {
            // A missing record on update answers HTTP 400 with NOT_FOUND, whereas getById answers
            // a missing object with 200.
            return failure(APIResponseStatus.NOT_FOUND, ex, HttpStatus.BAD_REQUEST);
        } catch (BlankIdentifierException | MissingRequiredPropertyException | IllegalPropertyException ex) {
            return failure(APIResponseStatus.INVALID_PARAMETER, ex, HttpStatus.BAD_REQUEST);
        } catch (Exception ex) {
            return failure(ex);
        }
    }

    /** Delete object by ID */
    public ResponseEntity<APIResponse<ID>> delete(final ID id) {
        try {
            logger.info("[Remove] ID requested: {}", id);

            // The service returns nothing, so the answer echoes the requested id.
            this.getService().deleteByID(id);

            logger.info("[Remove] ID deleted: {}", id);
            return answer(APIResponseStatus.DELETED, "Object deleted with ID: " + id, id, HttpStatus.OK);
        } catch (ObjectNotFoundException ex) {
            return failure(APIResponseStatus.NOT_FOUND, ex, HttpStatus.BAD_REQUEST);
        } catch (CannotDeleteObjectInUseException ex) {
            // An object still in use gets FAILED_DEPENDENCY, also with HTTP 400.
            return failure(APIResponseStatus.FAILED_DEPENDENCY, ex, HttpStatus.BAD_REQUEST);
        } catch (Exception ex) {
            return failure(ex);
        }
    }

    public ResponseEntity<APIListResponse<List<OUT>>> search(final BaseFilter<T, ID> filter,
            final PaginationInfo pageInfo) {
        try {
            logger.info("[Search] Filter requested: {}", filter.toString());

            // Same paging rule as getList, with the filter also passed to the service.
            PageOfData<OUT> results = pageInfo.getMaxResults() > 0 ? this.getService().getPageOfData(filter, pageInfo)
                    : unpaged(this.getService().getAll(filter));
            APIListResponse<List<OUT>> response = listResponse(results, pageInfo);

            // Counts a null element list as 0 so that building the log line does not throw.
            logger.info("[Search] Result count/total: {} / {}",
                    (results.getElements() == null ? 0 : results.getElements().size()), results.getTotalElements());
            return new ResponseEntity<>(response, HttpStatus.OK);
        } catch (Exception ex) {
            return listFailure(ex, pageInfo);
        }
    }

    /** Unpaged results get offset 0, limit 0 and a total equal to the list size. */
    private PageOfData<OUT> unpaged(List<OUT> list) {
        // A null list stays null here, so listResponse answers NOT_FOUND; a list of 4 gives
        // PageOfData(list, 0, 0, 4).
        return new PageOfData<>(list, 0L, 0, list == null ? 0L : list.size());
    }

    /** Only a null element list counts as not found; an empty list is FOUND. */
    private APIListResponse<List<OUT>> listResponse(PageOfData<OUT> results, PaginationInfo pageInfo) {
        // With no elements the header echoes the requested first row and max results, with total 0
        // and no data.
        if (results.getElements() == null)
            return new APIListResponse<>(new APIListResponseHeader(APIResponseStatus.NOT_FOUND, "No record found",
                    pageInfo.getFirstRow(), pageInfo.getMaxResults(), 0L), null);
        // Otherwise the paging values come from the page itself: 2 elements read at offset 10,
        // limit 2, out of 15 give "2 record(s) found" with 10, 2 and 15.
        return new APIListResponse<>(new APIListResponseHeader(APIResponseStatus.FOUND,
                results.getElements().size() + " record(s) found", results.getOffset(), results.getLimit(),
                results.getTotalElements()), results.getElements());
    }

    /** UNAUTHORIZED with HTTP 403 for an authentication failure, else INTERNAL_SERVER_ERROR with 500. */
    private ResponseEntity<APIListResponse<List<OUT>>> listFailure(Exception ex, PaginationInfo pageInfo) {
        // The header echoes the request's paging with total 0, and only an authentication refusal
        // skips the stack trace in the log.
        boolean unauthorized = ex instanceof APIAuthenticationException;
        log(ex, unauthorized);
        return new ResponseEntity<>(new APIListResponse<>(new APIListResponseHeader(
                unauthorized ? APIResponseStatus.UNAUTHORIZED : APIResponseStatus.INTERNAL_SERVER_ERROR,
                ex.getMessage(), pageInfo.getFirstRow(), pageInfo.getMaxResults(), 0L), null),
                unauthorized ? HttpStatus.FORBIDDEN : HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /** UNAUTHORIZED with HTTP 403 for an authentication failure, else INTERNAL_SERVER_ERROR with 500. */
    private <R> ResponseEntity<APIResponse<R>> failure(Exception ex) {
        boolean unauthorized = ex instanceof APIAuthenticationException;
        log(ex, unauthorized);
        return answer(unauthorized ? APIResponseStatus.UNAUTHORIZED : APIResponseStatus.INTERNAL_SERVER_ERROR,
                ex.getMessage(), null, unauthorized ? HttpStatus.FORBIDDEN : HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Used for the failures each method expects, so it logs the message alone, with no stack
     * trace, and the caller picks both statuses.
     */
    private <R> ResponseEntity<APIResponse<R>> failure(APIResponseStatus status, Exception ex, HttpStatus httpStatus) {
        logger.error(ex.getMessage());
        return answer(status, ex.getMessage(), null, httpStatus);
    }

    /** Expected failures are logged without a stack trace, the unexpected ones with it. */
    private void log(Exception ex, boolean expected) {
        if (expected)
            logger.error(ex.getMessage());
        else
            logger.error(ex.getMessage(), ex);
    }

    /**
     * Static because it reads no instance state; the failure paths pass null data.
     */
    private static <R> ResponseEntity<APIResponse<R>> answer(APIResponseStatus status, String message, R data,
            HttpStatus httpStatus) {
        return new ResponseEntity<>(new APIResponse<>(new APIResponseHeader(status, message), data), httpStatus);
    }
}
