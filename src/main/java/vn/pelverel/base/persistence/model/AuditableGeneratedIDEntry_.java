/*
 * JPA static metamodel for AuditableGeneratedIDEntry's audit attributes; through
 * BaseGeneratedIDEntry_ it inherits id from BaseDbEntry_, where it is typed Serializable rather
 * than String.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(AuditableGeneratedIDEntry.class)
public abstract class AuditableGeneratedIDEntry_ extends BaseGeneratedIDEntry_ {

	/**
	 * String forms of the attribute names, for APIs that take a name instead of an attribute
	 * object.
	 */
	public static final String CREATOR = "creator";
	public static final String DATE_CREATED = "dateCreated";
	public static final String DATE_UPDATED = "dateUpdated";
	public static final String UPDATER = "updater";

	/**
	 * Creator and updater are typed Long, while the dates use java.util.Date.
	 */
	public static volatile SingularAttribute<AuditableGeneratedIDEntry, Long> creator;
	public static volatile SingularAttribute<AuditableGeneratedIDEntry, Date> dateCreated;
	public static volatile MappedSuperclassType<AuditableGeneratedIDEntry> class_;
	public static volatile SingularAttribute<AuditableGeneratedIDEntry, Date> dateUpdated;
	public static volatile SingularAttribute<AuditableGeneratedIDEntry, Long> updater;
}
