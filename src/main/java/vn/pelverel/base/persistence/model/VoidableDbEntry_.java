/*
 * JPA static metamodel for VoidableDbEntry, adding void-tracking attributes on top of the audit
 * and id attributes inherited through AuditableDbEntry_ and BaseDbEntry_.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(VoidableDbEntry.class)
public abstract class VoidableDbEntry_ extends AuditableDbEntry_ {

	public static final String VOIDED_BY = "voidedBy";
	public static final String VOID_REASON = "voidReason";
	public static final String VOIDED = "voided";
	public static final String DATE_VOIDED = "dateVoided";

	/**
	 * voidedBy is a Long like creator and updater, and voided is a boxed Boolean; all of these
	 * stay null until the JPA provider fills them.
	 */
	public static volatile SingularAttribute<VoidableDbEntry, Long> voidedBy;
	public static volatile SingularAttribute<VoidableDbEntry, String> voidReason;
	public static volatile SingularAttribute<VoidableDbEntry, Boolean> voided;
	public static volatile SingularAttribute<VoidableDbEntry, Date> dateVoided;
	public static volatile MappedSuperclassType<VoidableDbEntry> class_;
}
