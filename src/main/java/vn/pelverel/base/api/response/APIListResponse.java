package vn.pelverel.base.api.response;

/**
 * Body of a list response, whose header also tells the paging.
 *
 * @param <T> data type
 */
public class APIListResponse<T> extends APIResponse<T> {

    public APIListResponse(APIListResponseHeader header, T data) {
        super(header, data);
    }

    @Override
    public APIListResponseHeader getHeader() {
        return (APIListResponseHeader) super.getHeader();
    }
}
