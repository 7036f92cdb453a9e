package vn.pelverel.example;

import java.util.Objects;

import vn.pelverel.base.service.dto.DtoUpdate;

/**
 * Body of PUT /tags: the id and the new name.
 */
public class TagUpdate extends DtoUpdate<Tag, String> {
    private static final long serialVersionUID = 1L;

    public String name;

    @Override
    public boolean apply(Tag current) {
        if (name == null || Objects.equals(name, current.getName()))
            return false;
        current.setName(name);
        return true;
    }
}
