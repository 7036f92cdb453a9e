/*
 * APIException subtype that always carries the fixed message "Object is not unique".
 */
package vn.pelverel.base.exception;

public class ObjectNotUniqueException extends APIException {

  private static final long serialVersionUID = 1L;

  public ObjectNotUniqueException() {
    super("Object is not unique");
  }
}
