/*
 * JPA static metamodel for AuditableDbEntry, letting criteria queries refer to its audit
 * attributes type-safely; it extends BaseDbEntry_, so id comes from there.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(AuditableDbEntry.class)
public abstract class AuditableDbEntry_ extends BaseDbEntry_ {

	/**
	 * These names must match the entity's field names.
	 */
	public static final String CREATOR = "creator";
	public static final String DATE_CREATED = "dateCreated";
	public static final String DATE_UPDATED = "dateUpdated";
	public static final String UPDATER = "updater";

	/**
	 * Null until the JPA provider populates them when the persistence unit starts.
	 */
	public static volatile SingularAttribute<AuditableDbEntry, Long> creator;
	public static volatile SingularAttribute<AuditableDbEntry, Date> dateCreated;
	public static volatile MappedSuperclassType<AuditableDbEntry> class_;
	public static volatile SingularAttribute<AuditableDbEntry, Date> dateUpdated;
	public static volatile SingularAttribute<AuditableDbEntry, Long> updater;
}
