/*
 * Turns calls on an AuditableDtoService into HTTP responses. Each public method calls the service
 * inside a try block and wraps the result in an APIResponse or APIListResponse, whose header
 * carries an APIResponseStatus and a message, then returns it in a ResponseEntity. Exceptions
 * raised inside the try blocks are mapped: authentication failures to UNAUTHORIZED with HTTP 403,
 * known client errors to a specific status with HTTP 400, and anything else to
 * INTERNAL_SERVER_ERROR with HTTP 500. Create, update and delete receive the caller's ID, log it
 * and pass it to the service, while getList and search share one paging rule and header layout.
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
import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;
import vn.pelverel.base.service.AuditableDtoService;
import vn.pelverel.base.service.dto.BaseDtoCreate;
import vn.pelverel.base.service.dto.DtoGet;
import vn.pelverel.base.service.dto.DtoUpdate;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PageOfData;
import vn.pelverel.base.service.filter.PaginationInfo;

/**
 * OUT is the DTO returned to clients, T the auditable entity and ID its identifier type; the
 * bounds match AuditableDtoService, so service results are returned without conversion.
 */
public class AuditableDtoAPIMethod<OUT extends DtoGet<T, ID>, T extends AuditableEntity<ID>, ID extends Serializable & Comparable<ID>> {

    /**
     * Created from getClass(), so a subclass such as the async variant logs under its own class
     * name.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Service of the entity */
    private final AuditableDtoService<OUT, T, ID> service;

    /**
     * The service is stored once and never replaced. There is no null check, so a null service
     * fails only on the first call, inside a try block, as a 500 response.
     */
    public AuditableDtoAPIMethod(final AuditableDtoService<OUT, T, ID> service) {
        this.service = service;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Every method reaches the service through this getter, so a subclass that overrides it
     * changes the service used by all of them.
     */
    public AuditableDtoService<OUT, T, ID> getService() {
        return service;
    }

    /** List of objects out of database */
    public ResponseEntity<APIListResponse<List<OUT>>> getList(final PaginationInfo pageInfo) {
        try {
            PageOfData<OUT> results;

            // A positive maxResults asks the service for one page. Zero or a negative value loads
            // every record and wraps the list in a single PageOfData whose last argument is the
            // list size, or 0 when getAll returns null.
            if (pageInfo.getMaxResults() > 0)
                results = this.getService().getPageOfData(pageInfo);
            else {
                List<OUT> list = this.getService().getAll();
                results = new PageOfData<>(list, 0L, 0, list == null ? 0L : list.size());
            }

            APIListResponse<List<OUT>> response = null;

            // Only a null element list gives NOT_FOUND; an empty list takes the FOUND branch with
            // the message "0 record(s) found". The NOT_FOUND header echoes the requested firstRow
            // and maxResults with a total of 0, while the FOUND header takes offset, limit and
            // total from the page.
            if (results.getElements() == null) {
                APIListResponseHeader header = new APIListResponseHeader(APIResponseStatus.NOT_FOUND, "No record found",
                        pageInfo.getFirstRow(), pageInfo.getMaxResults(), 0L);
                response = new APIListResponse<>(header, null);

            } else {
                APIListResponseHeader header = new APIListResponseHeader(APIResponseStatus.FOUND,
                        results.getElements().size() + " record(s) found", results.getOffset(), results.getLimit(),
                        results.getTotalElements());
                response = new APIListResponse<>(header, results.getElements());
            }

            // Found and not-found results both use HTTP 200, so clients must read the header
            // status to tell them apart.
            return new ResponseEntity<>(response, HttpStatus.OK);

        } catch (APIAuthenticationException ex) {
            logger.error(ex.getMessage());

            APIListResponse<List<OUT>> response = new APIListResponse<>(
                    new APIListResponseHeader(APIResponseStatus.UNAUTHORIZED, ex.getMessage(), pageInfo.getFirstRow(),
                            pageInfo.getMaxResults(), 0L),
                    null);

            return new ResponseEntity<>(response, HttpStatus.FORBIDDEN);

        } catch (Exception ex) {
            // Any other exception is logged with its stack trace, and its message is returned in
            // the header with HTTP 500.
            logger.error(ex.getMessage(), ex);

            APIListResponse<List<OUT>> response = new APIListResponse<>(
                    new APIListResponseHeader(APIResponseStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
                            pageInfo.getFirstRow(), pageInfo.getMaxResults(), 0L),
                    null);

            return new ResponseEntity<APIListResponse<List<OUT>>>(response, HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /** Get a specific object from their ID */
    public ResponseEntity<APIResponse<OUT>> getById(final ID id) {
        try {
            OUT p = this.getService().getById(id);

            // A null DTO from the service means no object has this ID. It is answered with
            // NOT_FOUND but HTTP 200, unlike update and delete, which report a missing object with
            // HTTP 400.
            if (p == null)
                return new ResponseEntity<APIResponse<OUT>>(
                        new APIResponse<OUT>(
                                new APIResponseHeader(APIResponseStatus.NOT_FOUND, "Object not found"),
                                null),
                        HttpStatus.OK);

            else
                return new ResponseEntity<APIResponse<OUT>>(
                        new APIResponse<OUT>(
                                new APIResponseHeader(APIResponseStatus.FOUND, "Object found"),
                                p),
                        HttpStatus.OK);

        } catch (APIAuthenticationException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<OUT>>(
                    new APIResponse<OUT>(
                            new APIResponseHeader(APIResponseStatus.UNAUTHORIZED, ex.getMessage()),
                            null),
                    HttpStatus.FORBIDDEN);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            return new ResponseEntity<APIResponse<OUT>>(
                    new APIResponse<OUT>(
                            new APIResponseHeader(APIResponseStatus.INTERNAL_SERVER_ERROR, ex.getMessage()),
                            null),
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /** Create new object */
    public ResponseEntity<APIResponse<ID>> create(final BaseDtoCreate<T, ID> object, final Long callerId) {
        try {
            // object.toString() runs before the service call, so a null DTO throws here and ends
            // in the generic 500 response without reaching the service.
            logger.info("[Create][User-{}] object requested: {}", callerId, object.toString());

            // The ID returned by the service is sent back both in the message and as the response
            // payload.
            ID id = this.getService().create(object, callerId);

            logger.info("[Create] object created: ID-{}", id);

            return new ResponseEntity<>(
                    new APIResponse<>(new APIResponseHeader(APIResponseStatus.CREATED, "Object created with ID " + id),
                            id),
                    HttpStatus.OK);

        } catch (DuplicateIdentifierException e) {
            logger.error(e.getMessage());

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.DUPLICATED, e.getMessage()), null), HttpStatus.BAD_REQUEST);

        } catch (BlankIdentifierException | MissingRequiredPropertyException | IllegalPropertyException e) {
            logger.error(e.getMessage());

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.INVALID_PARAMETER, e.getMessage()), null),
                    HttpStatus.BAD_REQUEST);

        } catch (APIAuthenticationException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<ID>>(
                    new APIResponse<ID>(new APIResponseHeader(APIResponseStatus.UNAUTHORIZED, ex.getMessage()), null),
                    HttpStatus.FORBIDDEN);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.INTERNAL_SERVER_ERROR, ex.getMessage()), null),
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /** Update object */
    public ResponseEntity<APIResponse<ID>> update(final DtoUpdate<T, ID> object, final Long callerId) {
        try {
            // Same order as create: the DTO is logged with the caller ID, a null DTO fails here
            // with a 500, then the service returns the ID of the updated object.
            logger.info("[Update][User-{}] object requested: {}", callerId, object.toString());

            ID id = this.getService().update(object, callerId);

            logger.info("[Update] object updated: ID-{}", id);

            return new ResponseEntity<>(
                    new APIResponse<>(new APIResponseHeader(APIResponseStatus.UPDATED, "Object updated with ID " + id),
                            id),
                    HttpStatus.OK);

        } catch (ObjectNotFoundException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<ID>>(
                    new APIResponse<ID>(new APIResponseHeader(APIResponseStatus.NOT_FOUND, ex.getMessage()), null),
                    HttpStatus.BAD_REQUEST);

        } catch (BlankIdentifierException | MissingRequiredPropertyException | IllegalPropertyException e) {
            logger.error(e.getMessage());

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.INVALID_PARAMETER, e.getMessage()), null),
                    HttpStatus.BAD_REQUEST);

        } catch (APIAuthenticationException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<ID>>(
                    new APIResponse<ID>(new APIResponseHeader(APIResponseStatus.UNAUTHORIZED, ex.getMessage()), null),
                    HttpStatus.FORBIDDEN);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.INTERNAL_SERVER_ERROR, ex.getMessage()), null),
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /** Delete object by ID */
    public ResponseEntity<APIResponse<ID>> delete(final ID id, final Long callerId) {
        try {
            // The ID is logged before and after the service call, so a "requested" line with no
            // matching "deleted" line marks a delete whose service call threw.
            logger.info("[Remove][User-{}] ID requested: {}", callerId, id);

            // deleteByID returns nothing here; the success response echoes the requested ID.
            this.getService().deleteByID(id, callerId);

            logger.info("[Remove][User-{}] ID deleted: {}", callerId, id);

            return new ResponseEntity<>(new APIResponse<>(
                    new APIResponseHeader(APIResponseStatus.DELETED, "Object deleted with ID: " + id), id),
                    HttpStatus.OK);

        } catch (ObjectNotFoundException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<ID>>(
                    new APIResponse<ID>(new APIResponseHeader(APIResponseStatus.NOT_FOUND, ex.getMessage()), null),
                    HttpStatus.BAD_REQUEST);

        } catch (CannotDeleteObjectInUseException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.FAILED_DEPENDENCY, ex.getMessage()), null),
                    HttpStatus.BAD_REQUEST);

        } catch (APIAuthenticationException ex) {
            logger.error(ex.getMessage());

            return new ResponseEntity<APIResponse<ID>>(
                    new APIResponse<ID>(new APIResponseHeader(APIResponseStatus.UNAUTHORIZED, ex.getMessage()), null),
                    HttpStatus.FORBIDDEN);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            return new ResponseEntity<APIResponse<ID>>(new APIResponse<ID>(
                    new APIResponseHeader(APIResponseStatus.INTERNAL_SERVER_ERROR, ex.getMessage()), null),
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Follows the same flow as getList, but the filter goes to the filtered getPageOfData and
     * getAll overloads, and the request and result counts are logged. filter.toString() runs
     * first, so a null filter ends in the 500 response.
     */
    public ResponseEntity<APIListResponse<List<OUT>>> search(final BaseFilter<T, ID> filter,
            final PaginationInfo pageInfo) {
        try {
            logger.info("[Search] Filter requested: {}", filter.toString());

            PageOfData<OUT> results;

            if (pageInfo.getMaxResults() > 0)
                results = this.getService().getPageOfData(filter, pageInfo);
            else {
                List<OUT> list = this.getService().getAll(filter);
                results = new PageOfData<>(list, 0L, 0, list == null ? 0L : list.size());
            }

            APIListResponse<List<OUT>> response = null;

            if (results.getElements() == null) {
                APIListResponseHeader header = new APIListResponseHeader(APIResponseStatus.NOT_FOUND, "No record found",
                        pageInfo.getFirstRow(), pageInfo.getMaxResults(), 0L);
                response = new APIListResponse<>(header, null);

            } else {
                APIListResponseHeader header = new APIListResponseHeader(APIResponseStatus.FOUND,
                        results.getElements().size() + " record(s) found", results.getOffset(), results.getLimit(),
                        results.getTotalElements());
                response = new APIListResponse<>(header, results.getElements());
            }

            // The null check mirrors the header branch, logging a count of 0 when the page has no
            // element list.
            logger.info("[Search] Result count/total: {} / {}",
                    (results.getElements() == null ? 0 : results.getElements().size()), results.getTotalElements());

            return new ResponseEntity<>(response, HttpStatus.OK);

        } catch (APIAuthenticationException ex) {
            logger.error(ex.getMessage());

            APIListResponse<List<OUT>> response = new APIListResponse<>(
                    new APIListResponseHeader(APIResponseStatus.UNAUTHORIZED, ex.getMessage(), pageInfo.getFirstRow(),
                            pageInfo.getMaxResults(), 0L),
                    null);

            // Same mapping as getList: UNAUTHORIZED with HTTP 403, echoing the requested paging
            // and a total of 0.
            return new ResponseEntity<>(response, HttpStatus.FORBIDDEN);

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);

            APIListResponse<List<OUT>> response = new APIListResponse<>(
                    new APIListResponseHeader(APIResponseStatus.INTERNAL_SERVER_ERROR, ex.getMessage(),
                            pageInfo.getFirstRow(), pageInfo.getMaxResults(), 0L),
                    null);

            // Other failures return HTTP 500 with the exception message and the requested paging.
            return new ResponseEntity<APIListResponse<List<OUT>>>(response, HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

}
