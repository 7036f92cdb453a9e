/*
 * Carries the audit fields of AuditableDbEntry over BaseSerialIDEntry instead, with Long as the id
 * type given to AuditableEntity. As a mapped superclass, its fields land as columns in each
 * subclass entity's table.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.MappedSuperclass;

import java.util.Date;

import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;

/**
 * Entry with a database-generated Long id that records who created and last updated it, and when.
 */
@MappedSuperclass
public abstract class AuditableSerialIDEntry extends BaseSerialIDEntry implements AuditableEntity<Long> {

	private static final long serialVersionUID = 1L;

	/**
	 * Every setter stores its argument and nothing else, so a caller that never sets the dates
	 * leaves them null.
	 */
	private Long creator;
	private Date dateCreated;
	private Long updater;
	private Date dateUpdated;

	@Override
	public Long getCreator() {
		return creator;
	}

	@Override
	public void setCreator(Long creator) {
		this.creator = creator;
	}

	@Override
	public Date getDateCreated() {
		return dateCreated;
	}

	@Override
	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	@Override
	public Long getUpdater() {
		return updater;
	}

	@Override
	public void setUpdater(Long updater) {
		this.updater = updater;
	}

	@Override
	public Date getDateUpdated() {
		return dateUpdated;
	}

	@Override
	public void setDateUpdated(Date dateUpdated) {
		this.dateUpdated = dateUpdated;
	}
}
