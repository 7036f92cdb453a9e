package vn.pelverel.base.exception;

/**
 * Thrown when a new object is given an id that another object already has.
 */
public class DuplicateIdentifierException extends APIException {

  private static final long serialVersionUID = 1L;

  public DuplicateIdentifierException(String message, Object... arguments) {
    super(message, arguments);
  }
}
