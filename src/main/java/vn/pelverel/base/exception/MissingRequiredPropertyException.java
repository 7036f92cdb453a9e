/*
 * APIException subtype whose constructors forward to APIException, plus one that builds a message
 * from a class and a property name.
 */
package vn.pelverel.base.exception;

public class MissingRequiredPropertyException extends APIException {

  private static final long serialVersionUID = 1L;

  public MissingRequiredPropertyException(String message) {
    super(message);
  }

  public MissingRequiredPropertyException(String message, Object... arguments) {
    super(message, arguments);
  }

  public MissingRequiredPropertyException(String message, Throwable cause) {
    super(message, cause);
  }

  public MissingRequiredPropertyException(Class<?> clazz, String property) {
    // For java.util.Date and "time" this gives "java.util.Date.time is required".
    this(clazz.getName() + "." + property + " is required");
  }
}
