package vn.pelverel.example;

import vn.pelverel.base.service.dto.DtoGet;

/**
 * A tag as the API shows it.
 */
public class TagGet extends DtoGet<Tag, String> {
    private static final long serialVersionUID = 1L;

    public String name;

    public TagGet(Tag tag) {
        super(tag);
    }

    @Override
    public void parse(Tag tag) {
        name = tag.getName();
    }
}
