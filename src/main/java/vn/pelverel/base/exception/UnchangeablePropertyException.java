/*
 * APIException subtype forwarding message, arguments and cause, plus a constructor that builds the
 * message from a class and a property.
 */
package vn.pelverel.base.exception;

public class UnchangeablePropertyException extends APIException {

  private static final long serialVersionUID = 1L;

  public UnchangeablePropertyException(String message) {
    super(message);
  }

  public UnchangeablePropertyException(String message, Object... arguments) {
    super(message, arguments);
  }

  public UnchangeablePropertyException(String message, Throwable cause) {
    super(message, cause);
  }

  public UnchangeablePropertyException(Class<?> clazz, String property) {
    // For java.util.Date and "time" the message is "java.util.Date.time cannot be changed".
    this(clazz.getName() + "." + property + " cannot be changed");
  }
}
