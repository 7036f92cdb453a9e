/*
 * Exception whose constructors each forward unchanged to the matching
 * InvalidOperationOnObjectException constructor, adding no state of its own.
 */
package vn.pelverel.base.exception;

public class CannotDeleteObjectInUseException extends InvalidOperationOnObjectException {

  private static final long serialVersionUID = 1L;

  public CannotDeleteObjectInUseException(String message) {
    super(message);
  }

  /**
   * Calls with just a message, or with a Throwable second argument, resolve to the non-varargs
   * overloads, which Java tries first.
   */
  public CannotDeleteObjectInUseException(String message, Object... arguments) {
    super(message, arguments);
  }

  public CannotDeleteObjectInUseException(String message, Throwable cause) {
    super(message, cause);
  }

  public CannotDeleteObjectInUseException(Class<?> clazz) {
    super(clazz);
  }

  public CannotDeleteObjectInUseException(Throwable cause) {
    super(cause);
  }
}
