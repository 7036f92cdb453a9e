package vn.pelverel.base.api.response;

/**
 * Header of a list response: the outcome, the first row and row limit of the page, and the total
 * number of rows.
 */
public class APIListResponseHeader extends APIResponseHeader {

    private final long offset;
    private final int limit;
    private final long total;

    public APIListResponseHeader(APIResponseStatus status, String message, long offset, int limit, long total) {
        super(status, message);
        this.offset = offset;
        this.limit = limit;
        this.total = total;
    }

    public long getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public long getTotal() {
        return total;
    }
}
