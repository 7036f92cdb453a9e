/*
 * Offset-based paging request made of a start row, a page size, and an optional list of sort
 * columns; the defaults are row 0 and 100 results. Sorts come either from SortInfo values or from
 * a comma-separated string such as "-date, +name". toPageable turns all of this into an
 * OffsetBasedPageable, clamping bad numbers and keeping only the sort columns the caller allows.
 */
package vn.pelverel.base.service.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.springframework.data.domain.Sort;

import vn.pelverel.base.persistence.repository.OffsetBasedPageable;

@SuppressWarnings("unused")
public class PaginationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<SortInfo> orders;
    private int firstRow = 0;
    private int maxResults = 100;

    public PaginationInfo() {
    }

    public PaginationInfo(int firstRow, int maxResults, SortInfo... orders) {
        setOrders(orders);
        setFirstRow(firstRow);
        setMaxResults(maxResults);
    }

    private SortInfo parseOrderColumn(String orderColumn) {
        // Only plain spaces are removed, so " - date" becomes "-date"; other whitespace at the
        // ends was already trimmed by parseOrderBy.
        orderColumn = orderColumn.replaceAll(" ", "");

        // An empty entry, such as the middle part of "a,,b", yields null, and the caller drops it.
        if (orderColumn.isEmpty()) {
            return null;
        } else if (orderColumn.charAt(0) == '-') {
            return new SortInfo(orderColumn.substring(1), false);
        } else if (orderColumn.charAt(0) == '+') {
            return new SortInfo(orderColumn.substring(1), true);
        } else {
            return new SortInfo(orderColumn, true);
        }
    }

    private List<SortInfo> parseOrderBy(String orderBy) {
        if (orderBy == null || orderBy.isEmpty()) {
            return null;
        }
        List<SortInfo> results = new ArrayList<>();
        // Each comma-separated part is parsed on its own; String.split drops trailing empty parts,
        // and the null check skips empty ones in between.
        for (String orderColumn : orderBy.split(",")) {
            SortInfo orderInfo = parseOrderColumn(orderColumn.trim());
            if (orderInfo != null) {
                results.add(orderInfo);
            }
        }
        // When no usable column is found the result is null rather than an empty list, the same as
        // when no order was given.
        return results.isEmpty() ? null : results;
    }

    public PaginationInfo(int firstRow, int maxResults, String orderBy) {
        setFirstRow(firstRow);
        setMaxResults(maxResults);
        // Assigned directly rather than through setOrders, so a null or blank string leaves orders
        // null.
        this.orders = parseOrderBy(orderBy);
    }

    public List<SortInfo> getOrders() {
        return orders;
    }

    public void setOrders(SortInfo... orders) {
        // A null array keeps the current list. Arrays.asList returns a fixed-size list backed by
        // the given array.
        if (orders != null) {
            this.orders = Arrays.asList(orders);
        }
    }

    public final int getFirstRow() {
        return firstRow;
    }

    public final void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public final int getMaxResults() {
        return maxResults;
    }

    public final void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public OffsetBasedPageable toPageable(Set<String> sortableColumns) {
        if (sortableColumns == null || sortableColumns.isEmpty()) {
            // With no allow-list no sorting is applied. The offset is clamped to at least 0 and
            // the size to at least 1, so firstRow -5 with maxResults 0 gives offset 0 and size 1.
            return new OffsetBasedPageable(Math.max(0, firstRow), Math.max(1, maxResults));
        }
        List<Sort.Order> sorts = new ArrayList<>();
        if (orders != null) {
            for (SortInfo orderInfo : orders) {
                // Columns outside the allow-list are dropped without error: orders "-date,secret"
                // with allowed {date} yield only date DESC, and the remaining columns keep their
                // order.
                if (sortableColumns.contains(orderInfo.getOrderColumn())) {
                    sorts.add(new Sort.Order(orderInfo.isOrderAsc() ? Sort.Direction.ASC : Sort.Direction.DESC, orderInfo.getOrderColumn()));
                }
            }
        }
        // When every requested column was filtered out, the result falls back to an unsorted
        // pageable.
        if (sorts.isEmpty()) {
            return new OffsetBasedPageable(Math.max(0, firstRow), Math.max(1, maxResults));
        } else {
            return new OffsetBasedPageable(Math.max(0, firstRow), Math.max(1, maxResults), Sort.by(sorts));
        }
    }
}
