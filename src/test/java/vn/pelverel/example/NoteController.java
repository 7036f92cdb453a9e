/*
 * Maps /notes onto the async auditable API bean: each handler builds its arguments from the path,
 * query, body and User-Id header and returns the bean's future unchanged, leaving the status code
 * and JSON envelope to the bean. List and search share the paging parameters: firstRow defaults to
 * 0, maxResults to 100, and orderBy is optional and passed as given. Writes need the User-Id
 * header; reads do not.
 */
package vn.pelverel.example;

import java.util.concurrent.CompletableFuture;

import org.springframework.web.bind.annotation.*;

import vn.pelverel.base.api.method.AsyncAuditableDtoAPIMethod;
import vn.pelverel.base.service.filter.PaginationInfo;
import vn.pelverel.base.service.filter.VoidableFilter;

/**
 * /notes: each call goes through the AsyncAuditableDtoAPIMethod bean, the caller's id taken from
 * the User-Id header.
 */
@RestController
@RequestMapping("/notes")
public class NoteController {

    private final AsyncAuditableDtoAPIMethod<NoteGet, Note, Long> api;

    public NoteController(AsyncAuditableDtoAPIMethod<NoteGet, Note, Long> api) {
        this.api = api;
    }

    @GetMapping
    public CompletableFuture<?> list(@RequestParam(defaultValue = "0") int firstRow,
            @RequestParam(defaultValue = "100") int maxResults, @RequestParam(required = false) String orderBy) {
        // orderBy takes comma-separated columns, a leading minus for descending; the tests show
        // names outside id and title are dropped and maxResults 0 returns every row.
        return api.getListAsync(new PaginationInfo(firstRow, maxResults, orderBy));
    }

    @GetMapping("/{id}")
    public CompletableFuture<?> get(@PathVariable Long id) {
        return api.getByIdAsync(id);
    }

    @PostMapping
    public CompletableFuture<?> create(@RequestBody NoteCreate note, @RequestHeader("User-Id") Long userId) {
        // userId is stamped as both creator and updater.
        return api.createAsync(note, userId);
    }

    @PutMapping
    public CompletableFuture<?> update(@RequestBody NoteUpdate note, @RequestHeader("User-Id") Long userId) {
        return api.updateAsync(note, userId);
    }

    @DeleteMapping("/{id}")
    public CompletableFuture<?> delete(@PathVariable Long id, @RequestHeader("User-Id") Long userId) {
        // The note is voided by userId, not removed.
        return api.deleteAsync(id, userId);
    }

    @PostMapping("/search")
    public CompletableFuture<?> search(@RequestBody VoidableFilter<Note, Long> filter,
            @RequestParam(defaultValue = "0") int firstRow, @RequestParam(defaultValue = "100") int maxResults,
            @RequestParam(required = false) String orderBy) {
        // The filter body may hold ids and a voided flag; paging applies as in list.
        return api.searchAsync(filter, new PaginationInfo(firstRow, maxResults, orderBy));
    }
}
