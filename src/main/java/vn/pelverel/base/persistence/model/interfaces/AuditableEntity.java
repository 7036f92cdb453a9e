/*
 * Extends the base entity contract with accessors for the user ids that created and last updated
 * an entity and the dates of each change.
 */
package vn.pelverel.base.persistence.model.interfaces;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public interface AuditableEntity<ID extends Serializable> extends BaseEntity<ID> {
    Long getCreator();
    void setCreator(Long creator);
    Date getDateCreated();
    void setDateCreated(Date dateCreated);
    Long getUpdater();
    void setUpdater(Long updater);
    Date getDateUpdated();
    void setDateUpdated(Date dateUpdated);
}
