/*
 * JPA static metamodel for AuditableSerialIDEntry, pairing each audit attribute's name constant
 * with its typed attribute; id comes from BaseSerialIDEntry_, where it is typed Long.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(AuditableSerialIDEntry.class)
public abstract class AuditableSerialIDEntry_ extends BaseSerialIDEntry_ {
	public static final String DATE_CREATED = "dateCreated";
	/**
	 * Populated by the JPA provider at startup and null before then, so code that runs earlier
	 * sees null.
	 */
	public static volatile SingularAttribute<AuditableSerialIDEntry, Date> dateCreated;
	
	public static final String DATE_UPDATED = "dateUpdated";
	public static volatile SingularAttribute<AuditableSerialIDEntry, Date> dateUpdated;
	
	public static final String CREATOR = "creator";
	public static volatile SingularAttribute<AuditableSerialIDEntry, Long> creator;
	
	public static final String UPDATER = "updater";
	public static volatile SingularAttribute<AuditableSerialIDEntry, Long> updater;
	
	public static volatile MappedSuperclassType<AuditableSerialIDEntry> class_;
}
