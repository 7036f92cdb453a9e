package vn.pelverel.base.service.dto;

import java.io.Serializable;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

/**
 * Create input whose id the caller supplies: the services reject it when getId() is null or
 * already taken.
 */
public abstract class DtoCreate<T extends BaseEntity<ID>, ID extends Serializable> extends BaseDtoCreate<T, ID> {
    private static final long serialVersionUID = 1L;
}
