/*
 * Abstract input DTO for creating an entity: subclasses build the entity with toEntry and report
 * which id, if any, the new entity should carry.
 */
package vn.pelverel.base.service.dto;

import java.io.Serializable;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

@SuppressWarnings("unused")
public abstract class BaseDtoCreate<T extends BaseEntity<ID>, ID extends Serializable> extends Dto {
    private static final long serialVersionUID = 1L;

    public BaseDtoCreate() {}

    public abstract T toEntry();

    public abstract ID getId();
}
