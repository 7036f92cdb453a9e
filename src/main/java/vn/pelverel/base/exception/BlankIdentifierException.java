package vn.pelverel.base.exception;

/**
 * Thrown when an operation needs an id and none is given.
 */
public class BlankIdentifierException extends APIException {

  private static final long serialVersionUID = 1L;

  public BlankIdentifierException(String message) {
    super(message);
  }
}
