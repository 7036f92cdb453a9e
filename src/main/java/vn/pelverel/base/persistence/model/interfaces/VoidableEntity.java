/*
 * Adds soft-delete fields on top of the audit fields: a voided flag, the user id that voided the
 * entity, when it was voided, and a reason.
 */
package vn.pelverel.base.persistence.model.interfaces;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public interface VoidableEntity<ID extends Serializable> extends AuditableEntity<ID> {
    Long getVoidedBy();
    void setVoidedBy(Long voidedBy);
    void setDateVoided(Date dateVoided);
    Date getDateVoided();
    String getVoidReason();
    void setVoidReason(String voidReason);
    Boolean getVoided();
    void setVoided(Boolean voided);
}
