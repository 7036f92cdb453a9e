package vn.pelverel.base.service.dto;

import java.io.Serializable;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

/**
 * Update input: the id of the record to change, and the changes that apply copies onto it.
 */
public abstract class DtoUpdate<T extends BaseEntity<ID>, ID extends Serializable> extends Dto {
    private static final long serialVersionUID = 1L;

    private ID id;

    public ID getId() {
        return id;
    }

    public void setId(ID id) {
        this.id = id;
    }

    /**
     * Copies the changes onto the current entity.
     *
     * @return false when nothing changed, so nothing is saved
     */
    public abstract boolean apply(T current);
}
