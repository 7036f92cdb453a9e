package vn.pelverel.base.exception;

/**
 * Thrown when the database refuses a property of an object, such as a unique or not-null
 * constraint.
 */
public class IllegalPropertyException extends APIException {

  private static final long serialVersionUID = 1L;

  public IllegalPropertyException(Throwable cause) {
    super(cause);
  }
}
