package vn.pelverel.example;

import vn.pelverel.base.persistence.repository.VoidableRepository;

/**
 * Repository of the notes.
 */
public interface NoteRepository extends VoidableRepository<Note, Long> {
}
