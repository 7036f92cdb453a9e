/*
 * Metamodel for BaseSerialIDEntry; unlike BaseGeneratedIDEntry_ it does not extend BaseDbEntry_
 * and declares its own id, typed Long.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BaseSerialIDEntry.class)
public abstract class BaseSerialIDEntry_ {
	public static final String ID = "id";
	public static volatile SingularAttribute<BaseSerialIDEntry, Long> id;
	public static volatile MappedSuperclassType<BaseSerialIDEntry> class_;
}
