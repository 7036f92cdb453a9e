/*
 * Carries the title for POST /notes; toEntry builds a new Note holding only the title, leaving its
 * id and audit fields unset.
 */
package vn.pelverel.example;

import vn.pelverel.base.service.dto.SerialIDDtoCreate;

/**
 * Body of POST /notes.
 */
public class NoteCreate extends SerialIDDtoCreate<Note> {
    private static final long serialVersionUID = 1L;

    public String title;

    @Override
    public Note toEntry() {
        Note note = new Note();
        note.setTitle(title);
        return note;
    }
}
