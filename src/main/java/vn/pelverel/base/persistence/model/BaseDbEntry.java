package vn.pelverel.base.persistence.model;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import java.io.Serializable;

import vn.pelverel.base.persistence.model.interfaces.BaseEntity;

/**
 * Entry whose id is assigned by the caller before it is saved.
 */
@MappedSuperclass
public abstract class BaseDbEntry<ID extends Serializable> implements BaseEntity<ID> {

	private static final long serialVersionUID = 1L;

	@Id
	private ID id;

	@Override
	public ID getId() {
		return id;
	}

	@Override
	public void setId(ID id) {
		this.id = id;
	}
}
