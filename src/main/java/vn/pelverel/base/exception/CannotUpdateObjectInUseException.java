/*
 * Exception whose constructors each pass their arguments unchanged to the matching
 * InvalidOperationOnObjectException constructor, adding no state.
 */
package vn.pelverel.base.exception;

public class CannotUpdateObjectInUseException extends InvalidOperationOnObjectException {

  private static final long serialVersionUID = 1L;

  public CannotUpdateObjectInUseException(String message) {
    super(message);
  }

  public CannotUpdateObjectInUseException(String message, Object... arguments) {
    super(message, arguments);
  }

  public CannotUpdateObjectInUseException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Gets the parent's default message, which names the class using clazz.getName().
   */
  public CannotUpdateObjectInUseException(Class<?> clazz) {
    super(clazz);
  }

  public CannotUpdateObjectInUseException(Throwable cause) {
    super(cause);
  }
}
