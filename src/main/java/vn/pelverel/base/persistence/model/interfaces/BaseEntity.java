/*
 * Minimal serializable entity contract: a typed identifier with its getter and setter.
 */
package vn.pelverel.base.persistence.model.interfaces;

import java.io.Serializable;

@SuppressWarnings("unused")
public interface BaseEntity<ID extends Serializable> extends Serializable {
    ID getId();
    void setId(ID id);
}
