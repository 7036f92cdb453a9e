package vn.pelverel.example;

import jakarta.persistence.Entity;

import vn.pelverel.base.persistence.model.BaseGeneratedIDEntry;

/**
 * A tag, whose id is a random UUID.
 */
@Entity
public class Tag extends BaseGeneratedIDEntry {
    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
