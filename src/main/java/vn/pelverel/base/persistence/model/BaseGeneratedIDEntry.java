/*
 * Mapped superclass that fixes BaseDbEntry's id to String; the no-argument constructor assigns a
 * random UUID, so each instance has an id before it is persisted.
 */
package vn.pelverel.base.persistence.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.persistence.MappedSuperclass;

import java.util.UUID;

@MappedSuperclass
public abstract class BaseGeneratedIDEntry extends BaseDbEntry<String> {

	private static final long serialVersionUID = 1L;

	public BaseGeneratedIDEntry() {
		setId(UUID.randomUUID().toString());
	}
	
	public BaseGeneratedIDEntry(String id) {
		setId(id);
	}
	
	@Override
	public String toString() {
		try {
			// Creates a new ObjectMapper on each call; on a JSON failure it falls back to the
			// parent's toString.
			String json = new ObjectMapper().writeValueAsString(this);
			return getClass().getSimpleName() + " " + json;
		}
		catch (JsonProcessingException e) {
			return super.toString();
		}
	}

}
