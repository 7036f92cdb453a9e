/*
 * Stamps audit and void fields onto entities in place and returns the same object so calls can be
 * chained. Each method reads the clock once, so fields set in one call share a timestamp.
 */
package vn.pelverel.base.util;

import java.util.Date;

import vn.pelverel.base.persistence.model.interfaces.AuditableEntity;
import vn.pelverel.base.persistence.model.interfaces.VoidableEntity;

public class AuditUtil {

    public static <E extends AuditableEntity<?>> E addCreationInformation(E object, Long callerId) {
        // One shared Date makes dateCreated equal dateUpdated on a new record.
        Date date = new Date();

        object.setCreator(callerId);
        object.setDateCreated(date);
        object.setUpdater(callerId);
        object.setDateUpdated(date);

        return object;
    }

    public static <E extends AuditableEntity<?>> E addModificationInformation(E object, Long callerId) {
        Date date = new Date();

        object.setUpdater(callerId);
        object.setDateUpdated(date);

        return object;
    }

    public static <E extends VoidableEntity<?>> E addVoidInformation(E object, boolean voided, Long callerId) {
        Date date = new Date();

        object.setVoided(voided);
        // Voiding records who and when; recalling clears both fields but still logs the caller in
        // the reason.
        if (voided) {
            object.setVoidedBy(callerId);
            object.setDateVoided(date);
            object.setVoidReason("Deleted by " + callerId + " at " + date);
        } else {
            object.setVoidedBy(null);
            object.setDateVoided(null);
            object.setVoidReason("Recalled by " + callerId + " at " + date);
        }

        return object;
    }
}
