/*
 * Metamodel for BaseGeneratedIDEntry that adds only class_; id is inherited from BaseDbEntry_,
 * where it is typed Serializable.
 */
package vn.pelverel.base.persistence.model;

import jakarta.persistence.metamodel.MappedSuperclassType;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BaseGeneratedIDEntry.class)
public abstract class BaseGeneratedIDEntry_ extends BaseDbEntry_ {
	public static volatile MappedSuperclassType<BaseGeneratedIDEntry> class_;
}
