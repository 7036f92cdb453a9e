/*
 * Plugs the notes repository and the NoteGet conversion into the generic voidable service and
 * limits sorting to id and title. Other orderBy names, such as nothing in the tests, are left out
 * of the query.
 */
package vn.pelverel.example;

import java.util.Set;

import org.springframework.stereotype.Service;

import vn.pelverel.base.service.impl.VoidableDtoJpaServiceImpl;

/**
 * Service of the notes, sortable by id and title.
 */
@Service
public class NoteService extends VoidableDtoJpaServiceImpl<NoteGet, Note, Long> {

    private final NoteRepository repository;

    public NoteService(NoteRepository repository) {
        this.repository = repository;
    }

    @Override
    public NoteRepository getRepository() {
        return repository;
    }

    @Override
    public NoteGet convert(Note note) {
        return new NoteGet(note);
    }

    @Override
    public Set<String> getSortableColumns() {
        return Set.of("id", "title");
    }
}
