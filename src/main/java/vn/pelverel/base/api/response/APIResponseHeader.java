package vn.pelverel.base.api.response;

/**
 * Header of a response body: the outcome and a message for the client.
 */
public class APIResponseHeader {

    private final APIResponseStatus status;
    private final String message;

    public APIResponseHeader(APIResponseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public APIResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
