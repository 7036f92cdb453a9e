package vn.pelverel.base.service.filter;

import java.io.Serializable;

/**
 * One sort order of a PaginationInfo: a column and its direction.
 */
public class SortInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String orderColumn;
    private final boolean orderAsc;

    public SortInfo(String orderColumn, boolean orderAsc) {
        this.orderColumn = orderColumn;
        this.orderAsc = orderAsc;
    }

    public String getOrderColumn() {
        return orderColumn;
    }

    public boolean isOrderAsc() {
        return orderAsc;
    }
}
