package vn.pelverel.base.exception;

/**
 * Thrown by a caller's service when the caller may not run the operation; the API methods answer
 * it with UNAUTHORIZED and HTTP 403.
 */
public class APIAuthenticationException extends APIException {

  private static final long serialVersionUID = 1L;

  public APIAuthenticationException(String message) {
    super(message);
  }
}
