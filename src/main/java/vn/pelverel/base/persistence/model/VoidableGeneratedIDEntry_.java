/*
 * JPA static metamodel for VoidableGeneratedIDEntry, adding void-tracking attributes to those
 * inherited through AuditableGeneratedIDEntry_, BaseGeneratedIDEntry_ and BaseDbEntry_.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(VoidableGeneratedIDEntry.class)
public abstract class VoidableGeneratedIDEntry_ extends AuditableGeneratedIDEntry_ {

	/**
	 * Name constants for criteria or query code that refers to attributes by string.
	 */
	public static final String VOIDED_BY = "voidedBy";
	public static final String VOID_REASON = "voidReason";
	public static final String VOIDED = "voided";
	public static final String DATE_VOIDED = "dateVoided";

	public static volatile SingularAttribute<VoidableGeneratedIDEntry, Long> voidedBy;
	public static volatile SingularAttribute<VoidableGeneratedIDEntry, String> voidReason;
	public static volatile SingularAttribute<VoidableGeneratedIDEntry, Boolean> voided;
	public static volatile SingularAttribute<VoidableGeneratedIDEntry, Date> dateVoided;
	/**
	 * This class_ field shadows the parent's, so VoidableGeneratedIDEntry_.class_ refers to this
	 * type's MappedSuperclassType.
	 */
	public static volatile MappedSuperclassType<VoidableGeneratedIDEntry> class_;
}
