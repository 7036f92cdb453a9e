/*
 * Create DTO base for entities with Long ids: getId returns null and @JsonIgnore leaves it out of
 * Jackson JSON.
 */
package vn.pelverel.base.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import vn.pelverel.base.persistence.model.BaseSerialIDEntry;

@SuppressWarnings("unused")
public abstract class SerialIDDtoCreate<T extends BaseSerialIDEntry> extends BaseDtoCreate<T, Long> {
    private static final long serialVersionUID = 1L;

    @JsonIgnore
    @Override
    public Long getId() {
        return null;
    }
}
