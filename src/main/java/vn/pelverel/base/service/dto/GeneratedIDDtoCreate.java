/*
 * Create DTO base for entities with String ids: getId returns null and @JsonIgnore keeps it out of
 * Jackson output, so callers never supply an id.
 */
package vn.pelverel.base.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import vn.pelverel.base.persistence.model.BaseGeneratedIDEntry;

@SuppressWarnings("unused")
public abstract class GeneratedIDDtoCreate<T extends BaseGeneratedIDEntry> extends BaseDtoCreate<T, String> {
    private static final long serialVersionUID = 1L;

    @JsonIgnore
    @Override
    public String getId() {
        return null;
    }
}
