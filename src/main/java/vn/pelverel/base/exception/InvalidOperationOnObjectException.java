/*
 * APIException subtype that forwards messages, arguments and causes, with one constructor that
 * builds a message from a class.
 */
package vn.pelverel.base.exception;

public class InvalidOperationOnObjectException extends APIException {

  private static final long serialVersionUID = 1L;

  public InvalidOperationOnObjectException(String message) {
    super(message);
  }

  public InvalidOperationOnObjectException(String message, Throwable cause) {
    super(message, cause);
  }

  public InvalidOperationOnObjectException(String message, Object... arguments) {
    super(message, arguments);
  }

  public InvalidOperationOnObjectException(Class<?> clazz) {
    // For java.util.Date the message ends "an instance of java.util.Date"; a null clazz throws
    // NullPointerException here.
    this("An invalid operation was attempted on an instance of " + clazz.getName());
  }
  
  public InvalidOperationOnObjectException(Throwable cause) {
    super(cause);
  }
}
