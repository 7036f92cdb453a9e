/*
 * Output DTO base holding the entity id. The entity constructor copies the id and then calls parse
 * so subclasses fill in their own fields, and compareTo orders DTOs by id.
 */
package vn.pelverel.base.service.dto;

import java.io.Serializable;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

@SuppressWarnings("unused")
public abstract class DtoGet<T extends BaseEntity<ID>, ID extends Serializable & Comparable<ID>> extends Dto implements Comparable<DtoGet<T, ID>> {

    private static final long serialVersionUID = 1L;

    private ID id;

	public ID getId() {
		return id;
	}

	public void setId(ID id) {
		this.id = id;
	}

	public DtoGet() {
	}

    public DtoGet(T t) {
    	if(t == null) {
    		// A null entity leaves id null and skips parse.
    		return;
    	}

        id = t.getId();
        // parse runs inside this superclass constructor, before any subclass field initializers,
        // so it must not depend on them.
        parse(t);
    }

    public abstract void parse(T t);

    public DtoGet<T, ID> toBaseDto() {
    	return this;
    }

    @Override
	public int compareTo(DtoGet<T, ID> t) {
		return this.getId().compareTo(t.getId());
	}
}
