/*
 * Holds the name for POST /tags; toEntry leaves the id unset, and the tests show a UUID assigned
 * on create.
 */
package vn.pelverel.example;

import vn.pelverel.base.service.dto.GeneratedIDDtoCreate;

/**
 * Body of POST /tags.
 */
public class TagCreate extends GeneratedIDDtoCreate<Tag> {
    private static final long serialVersionUID = 1L;

    public String name;

    @Override
    public Tag toEntry() {
        Tag tag = new Tag();
        tag.setName(name);
        return tag;
    }
}
