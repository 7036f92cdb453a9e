package vn.pelverel.base.service.filter;

import java.util.List;

/**
 * One page of results: its elements, the first row and row limit it was read with, and the total
 * number of matching rows.
 */
public class PageOfData<E> {
    private final List<E> elements;
    private final long offset;
    private final int limit;
    private final long totalElements;

    public PageOfData(List<E> elements, long offset, int limit, long totalElements) {
        this.elements = elements;
        this.offset = offset;
        this.limit = limit;
        this.totalElements = totalElements;
    }

    public List<E> getElements() {
        return elements;
    }

    public long getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public long getTotalElements() {
        return totalElements;
    }
}
