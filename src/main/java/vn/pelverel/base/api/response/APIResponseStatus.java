package vn.pelverel.base.api.response;

/**
 * Outcome of an API call, written in the header of every response body.
 */
public enum APIResponseStatus {
    FOUND,
    NOT_FOUND,
    CREATED,
    UPDATED,
    DELETED,
    DUPLICATED,
    INVALID_PARAMETER,
    FAILED_DEPENDENCY,
    UNAUTHORIZED,
    INTERNAL_SERVER_ERROR
}
