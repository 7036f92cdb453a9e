/*
 * Copies a Note's title and its audit and void fields into public fields that the JSON responses
 * show. The constructor hands the note to the DtoGet base, and parse copies each value one for one
 * from the entity's getters. The tests read creator, updater, the dates and voidedBy from here to
 * check stamping.
 */
package vn.pelverel.example;

import java.util.Date;

import vn.pelverel.base.service.dto.DtoGet;

/**
 * A note as the API shows it, with its audit and void fields.
 */
public class NoteGet extends DtoGet<Note, Long> {
    private static final long serialVersionUID = 1L;

    public String title;
    public Long creator;
    public Date dateCreated;
    public Long updater;
    public Date dateUpdated;
    public Boolean voided;
    public Long voidedBy;
    public String voidReason;
    public Date dateVoided;

    public NoteGet(Note note) {
        super(note);
    }

    @Override
    public void parse(Note note) {
        title = note.getTitle();
        creator = note.getCreator();
        dateCreated = note.getDateCreated();
        updater = note.getUpdater();
        dateUpdated = note.getDateUpdated();
        voided = note.getVoided();
        voidedBy = note.getVoidedBy();
        voidReason = note.getVoidReason();
        dateVoided = note.getDateVoided();
    }
}
