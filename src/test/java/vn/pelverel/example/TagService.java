/*
 * Plugs the tags repository and the TagGet conversion into the generic base service. Unlike
 * NoteService, it declares no sortable columns.
 */
package vn.pelverel.example;

import org.springframework.stereotype.Service;

import vn.pelverel.base.service.impl.BaseDtoJpaServiceImpl;

/**
 * Service of the tags.
 */
@Service
public class TagService extends BaseDtoJpaServiceImpl<TagGet, Tag, String> {

    private final TagRepository repository;

    public TagService(TagRepository repository) {
        this.repository = repository;
    }

    @Override
    public TagRepository getRepository() {
        return repository;
    }

    @Override
    public TagGet convert(Tag tag) {
        return new TagGet(tag);
    }
}
