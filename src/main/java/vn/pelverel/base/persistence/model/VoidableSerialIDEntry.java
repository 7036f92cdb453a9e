package vn.pelverel.base.persistence.model;

import jakarta.persistence.MappedSuperclass;

import java.util.Date;

import vn.pelverel.base.persistence.model.interfaces.VoidableEntity;

/**
 * Audited entry with a database-generated Long id that is voided (soft-deleted) rather than removed.
 */
@MappedSuperclass
public abstract class VoidableSerialIDEntry extends AuditableSerialIDEntry implements VoidableEntity<Long> {

	private static final long serialVersionUID = 1L;

	private Long voidedBy;
	private String voidReason;
	/** Starts false: the repositories' ...VoidedFalse queries skip a null flag. */
	private Boolean voided = false;
	private Date dateVoided;

	@Override
	public Long getVoidedBy() {
		return voidedBy;
	}

	@Override
	public void setVoidedBy(Long voidedBy) {
		this.voidedBy = voidedBy;
	}

	@Override
	public String getVoidReason() {
		return voidReason;
	}

	@Override
	public void setVoidReason(String voidReason) {
		this.voidReason = voidReason;
	}

	@Override
	public Boolean getVoided() {
		return voided;
	}

	@Override
	public void setVoided(Boolean voided) {
		this.voided = voided;
	}

	@Override
	public Date getDateVoided() {
		return dateVoided;
	}

	@Override
	public void setDateVoided(Date dateVoided) {
		this.dateVoided = dateVoided;
	}
}
