package vn.pelverel.example;

import java.util.Objects;

import vn.pelverel.base.service.dto.DtoUpdate;

/**
 * Body of PUT /notes: the id and the new title.
 */
public class NoteUpdate extends DtoUpdate<Note, Long> {
    private static final long serialVersionUID = 1L;

    public String title;

    @Override
    public boolean apply(Note current) {
        if (title == null || Objects.equals(title, current.getTitle()))
            return false;
        current.setTitle(title);
        return true;
    }
}
