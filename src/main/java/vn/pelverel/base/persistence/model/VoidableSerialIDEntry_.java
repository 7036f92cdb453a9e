/*
 * JPA static metamodel for VoidableSerialIDEntry, grouping each void attribute with its name
 * constant; the audit attributes and the Long id come through AuditableSerialIDEntry_ and
 * BaseSerialIDEntry_.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(VoidableSerialIDEntry.class)
public abstract class VoidableSerialIDEntry_ extends  AuditableSerialIDEntry_ {
	public static final String VOIDED_BY = "voidedBy";
	public static volatile SingularAttribute<VoidableSerialIDEntry, Long> voidedBy;
	
	public static final String VOID_REASON = "voidReason";
	public static volatile SingularAttribute<VoidableSerialIDEntry, String> voidReason;
	
	public static final String VOIDED = "voided";
	/**
	 * Boolean here is the boxed type; like the other fields, it holds null until the JPA provider
	 * sets it at startup.
	 */
	public static volatile SingularAttribute<VoidableSerialIDEntry, Boolean> voided;
	
	public static final String DATE_VOIDED = "dateVoided";
	public static volatile SingularAttribute<VoidableSerialIDEntry, Date> dateVoided;
	public static volatile MappedSuperclassType<VoidableSerialIDEntry> class_;
}
