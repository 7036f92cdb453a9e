package vn.pelverel.example;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import vn.pelverel.base.persistence.model.VoidableSerialIDEntry;

/**
 * A note: audited, voided on delete, with a unique title.
 */
@Entity
public class Note extends VoidableSerialIDEntry {
    private static final long serialVersionUID = 1L;

    @Column(unique = true, nullable = false)
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
