package vn.pelverel.base.exception;

/**
 * Thrown when no object has the requested id.
 */
public class ObjectNotFoundException extends APIException {

  private static final long serialVersionUID = 1L;

  public ObjectNotFoundException(String message, Object... arguments) {
    super(message, arguments);
  }
}
