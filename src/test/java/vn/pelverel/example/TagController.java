/*
 * Maps /tags onto the async base API bean in the same way as the notes controller, but without a
 * User-Id header, since tags carry no audit or void fields. Each handler returns the bean's future
 * unchanged, and path ids are strings. List and search share the paging defaults: firstRow 0,
 * maxResults 100, and an optional orderBy.
 */
package vn.pelverel.example;

import java.util.concurrent.CompletableFuture;

import org.springframework.web.bind.annotation.*;

import vn.pelverel.base.api.method.AsyncBaseDtoAPIMethod;
import vn.pelverel.base.service.filter.BaseFilter;
import vn.pelverel.base.service.filter.PaginationInfo;

/**
 * /tags: each call goes through the AsyncBaseDtoAPIMethod bean, with no caller id.
 */
@RestController
@RequestMapping("/tags")
public class TagController {

    private final AsyncBaseDtoAPIMethod<TagGet, Tag, String> api;

    public TagController(AsyncBaseDtoAPIMethod<TagGet, Tag, String> api) {
        this.api = api;
    }

    @GetMapping
    public CompletableFuture<?> list(@RequestParam(defaultValue = "0") int firstRow,
            @RequestParam(defaultValue = "100") int maxResults, @RequestParam(required = false) String orderBy) {
        return api.getListAsync(new PaginationInfo(firstRow, maxResults, orderBy));
    }

    @GetMapping("/{id}")
    public CompletableFuture<?> get(@PathVariable String id) {
        return api.getByIdAsync(id);
    }

    @PostMapping
    public CompletableFuture<?> create(@RequestBody TagCreate tag) {
        // The id is left to the library; the tests see a new UUID string returned.
        return api.createAsync(tag);
    }

    @PutMapping
    public CompletableFuture<?> update(@RequestBody TagUpdate tag) {
        return api.updateAsync(tag);
    }

    @DeleteMapping("/{id}")
    public CompletableFuture<?> delete(@PathVariable String id) {
        // No caller id is recorded, and a later GET of the id answers NOT_FOUND.
        return api.deleteAsync(id);
    }

    @PostMapping("/search")
    public CompletableFuture<?> search(@RequestBody BaseFilter<Tag, String> filter,
            @RequestParam(defaultValue = "0") int firstRow, @RequestParam(defaultValue = "100") int maxResults,
            @RequestParam(required = false) String orderBy) {
        return api.searchAsync(filter, new PaginationInfo(firstRow, maxResults, orderBy));
    }
}
