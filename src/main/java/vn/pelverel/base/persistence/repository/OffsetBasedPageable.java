/*
 * Lets Spring Data repositories read from any row, not only from a page boundary. Its fields are
 * final, so next, previousOrFirst, first and withPage each build a new instance that keeps the
 * same sort.
 */
package vn.pelverel.base.persistence.repository;

import java.io.Serializable;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

/**
 * Pageable that starts at any row: getOffset() is the first row itself, not page x size, and
 * getPageSize() is the row limit. (3, 2) reads the fourth and fifth rows.
 */
public class OffsetBasedPageable implements Pageable, Serializable {
    private static final long serialVersionUID = 1L;

    private final int offset;
    private final int limit;
    private final Sort sort;

    public OffsetBasedPageable(int offset, int limit) {
        this(offset, limit, Sort.unsorted());
    }

    public OffsetBasedPageable(int offset, int limit, Sort sort) {
        this.offset = offset;
        this.limit = limit;
        this.sort = sort;
    }

    @Override
    public int getPageNumber() {
        // Derived by integer division, so an offset between boundaries rounds down: offset 5 with
        // limit 2 gives page 2.
        return offset / limit;
    }

    @Override
    public int getPageSize() {
        return limit;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public Sort getSort() {
        return sort;
    }

    @Override
    public Pageable next() {
        return new OffsetBasedPageable(offset + limit, limit, sort);
    }

    @Override
    public Pageable previousOrFirst() {
        // Steps back one limit but not below row 0: offset 3 with limit 2 gives 1, and offset 1
        // gives 0.
        return hasPrevious() ? new OffsetBasedPageable(Math.max(0, offset - limit), limit, sort) : first();
    }

    @Override
    public Pageable first() {
        return new OffsetBasedPageable(0, limit, sort);
    }

    @Override
    public Pageable withPage(int pageNumber) {
        // Always lands on a page boundary: page 3 with limit 2 gives offset 6.
        return new OffsetBasedPageable(pageNumber * limit, limit, sort);
    }

    @Override
    public boolean hasPrevious() {
        return offset > 0;
    }
}
