package vn.pelverel.base.exception;

import java.text.MessageFormat;

/**
 * Base of every exception of the library. Unchecked, so a @Transactional service rolls back when
 * it throws one. A message given with arguments is a MessageFormat pattern:
 * ("Not found (id-{0})", 7) gives "Not found (id-7)".
 */
public class APIException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public APIException(String message) {
    super(message);
  }

  public APIException(String message, Object... arguments) {
    super(MessageFormat.format(message, arguments));
  }

  public APIException(String message, Throwable cause) {
    super(message, cause);
  }

  public APIException(Throwable cause) {
    super(cause);
  }
}
