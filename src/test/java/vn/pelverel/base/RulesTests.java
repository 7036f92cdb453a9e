/*
 * Unit tests for rules the rest of the library builds on, run without a Spring context. Services
 * are Mockito mocks, so the API-method test checks only how thrown exceptions become header and
 * HTTP statuses, and which service method a given PaginationInfo reaches.
 */
package vn.pelverel.base;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.Arrays;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;

import vn.pelverel.base.api.method.AuditableDtoAPIMethod;
import vn.pelverel.base.api.method.BaseDtoAPIMethod;
import vn.pelverel.base.api.response.APIResponseStatus;
import vn.pelverel.base.exception.APIAuthenticationException;
import vn.pelverel.base.exception.ObjectNotFoundException;
import vn.pelverel.base.persistence.repository.OffsetBasedPageable;
import vn.pelverel.base.service.AuditableDtoService;
import vn.pelverel.base.service.BaseDtoService;
import vn.pelverel.base.service.filter.PaginationInfo;
import vn.pelverel.base.util.CollectionUtil;
import vn.pelverel.example.Note;
import vn.pelverel.example.NoteCreate;
import vn.pelverel.example.NoteGet;
import vn.pelverel.example.Tag;
import vn.pelverel.example.TagGet;

/**
 * The rules that the jobs rest on: paging, messages, the answer to a refused caller, and the
 * collection helpers.
 */
class RulesTests {

    @Test
    void paginationParsesOrdersAndClampsThePage() {
        // A negative first row becomes 0 and a zero limit becomes 1. A "-" sorts descending and a
        // "+" ascending, blank entries are dropped, and name goes because it is not in the
        // sortable set.
        PaginationInfo info = new PaginationInfo(-5, 0, " - title , +id,, name");
        OffsetBasedPageable pageable = info.toPageable(Set.of("title", "id"));
        assertThat(pageable.getOffset()).isZero();
        assertThat(pageable.getPageSize()).isEqualTo(1);
        assertThat(pageable.getSort()).containsExactly(Sort.Order.desc("title"), Sort.Order.asc("id"));

        // Without sortable columns, or without a sortable order, the page is unsorted.
        assertThat(info.toPageable(null).getSort().isSorted()).isFalse();
        // An order list whose only column is not sortable yields no sort at all rather than an
        // error.
        assertThat(new PaginationInfo(3, 2, "name").toPageable(Set.of("id")).getSort().isSorted()).isFalse();
        // Blank entries alone give null orders.
        assertThat(new PaginationInfo(3, 2, " , ").getOrders()).isNull();
    }

    @Test
    void messagesTakeMessageFormatArguments() {
        assertThat(new ObjectNotFoundException("Not found (id-{0})", 7).getMessage()).isEqualTo("Not found (id-7)");
    }

    @Test
    @SuppressWarnings("unchecked")
    void aRefusedCallerGetsUnauthorizedWith403() {
        // getById and the paged read refuse the caller, while the unpaged read fails in another
        // way, so each status shows which branch ran.
        BaseDtoService<TagGet, Tag, String> tags = mock(BaseDtoService.class);
        when(tags.getById("t1")).thenThrow(new APIAuthenticationException("Refused"));
        when(tags.getPageOfData(any())).thenThrow(new APIAuthenticationException("Refused"));
        when(tags.getAll()).thenThrow(new IllegalStateException("Broken"));
        BaseDtoAPIMethod<TagGet, Tag, String> tagApi = new BaseDtoAPIMethod<>(tags);
        assertThat(tagApi.getById("t1").getStatusCode()).isEqualTo(HttpStatus.FORBIDDEN);
        assertThat(tagApi.getById("t1").getBody().getHeader().getStatus()).isEqualTo(APIResponseStatus.UNAUTHORIZED);
        // UNAUTHORIZED shows that a default PaginationInfo has a positive row limit and so takes
        // the paged branch.
        assertThat(tagApi.getList(new PaginationInfo()).getBody().getHeader().getStatus())
                .isEqualTo(APIResponseStatus.UNAUTHORIZED);
        // A zero limit takes getAll, whose IllegalStateException answers 500.
        assertThat(tagApi.getList(new PaginationInfo(0, 0)).getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);

        AuditableDtoService<NoteGet, Note, Long> notes = mock(AuditableDtoService.class);
        // The second any() matches the caller id that the audited create also takes, here 7L.
        when(notes.create(any(NoteCreate.class), any())).thenThrow(new APIAuthenticationException("Refused"));
        AuditableDtoAPIMethod<NoteGet, Note, Long> noteApi = new AuditableDtoAPIMethod<>(notes);
        assertThat(noteApi.create(new NoteCreate(), 7L).getStatusCode()).isEqualTo(HttpStatus.FORBIDDEN);
    }

    @Test
    void collectionsSplitAndJoinOnCommas() {
        // Splitting trims each entry and drops empty ones and duplicates, leaving a then b.
        assertThat(CollectionUtil.toSet("b, a,,b")).containsExactly("a", "b");
        assertThat(CollectionUtil.toSet(null)).isEmpty();
        // Joining skips empty strings, and an empty collection gives null rather than an empty
        // string.
        assertThat(CollectionUtil.toString(Arrays.asList("a", "", "b"))).isEqualTo("a,b");
        assertThat(CollectionUtil.toString(Set.of())).isNull();
    }
}
