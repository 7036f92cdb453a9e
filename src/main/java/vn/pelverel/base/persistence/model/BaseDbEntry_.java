/*
 * Root JPA static metamodel for BaseDbEntry; id is typed Serializable because BaseDbEntry takes
 * its id type as a parameter, such as String in BaseGeneratedIDEntry.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.io.Serializable;

@StaticMetamodel(BaseDbEntry.class)
public abstract class BaseDbEntry_ {

	public static final String ID = "id";
	public static volatile SingularAttribute<BaseDbEntry, Serializable> id;
	public static volatile MappedSuperclassType<BaseDbEntry> class_;
}
