package vn.pelverel.base.api.response;

/**
 * Body of a ResponseEntity returned by the API methods: a header and the data, if any.
 *
 * @param <T> data type
 */
public class APIResponse<T> {

    private final APIResponseHeader header;
    private final T data;

    public APIResponse(APIResponseHeader header, T data) {
        this.header = header;
        this.data = data;
    }

    public APIResponseHeader getHeader() {
        return header;
    }

    public T getData() {
        return data;
    }
}
