/*
 * Base class for all DTOs; toString prints the simple class name followed by the instance's Gson
 * JSON.
 */
package vn.pelverel.base.service.dto;

import com.google.gson.Gson;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class Dto implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + this.toJSONString();
    }

    public String toJSONString() {
        // A new Gson is built on every call, and by default it writes each non-static,
        // non-transient field, including those of subclasses.
        return new Gson().toJson(this);
    }
}
