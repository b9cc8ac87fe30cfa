/*
 * Serializable note text attached to an advert and keyed by a Long id.
 */
package ru.albenix.amru.model;

import java.io.Serializable;

public class Note implements Serializable {

	private Long _id;
	private String advertId;
	private String text;

	public Note() {
	}

	/**
	 * Derives the id from advertId.hashCode() via a string, so the same advert always gets the
	 * same id, which can be negative; adverts whose hashes collide share an id, and a null
	 * advertId throws.
	 */
	public Note(String advertId, String text) {
		_id = Long.valueOf(Integer.toString(advertId.hashCode()));

		this.advertId = advertId;
		this.text = text;
	}

	public void setId(Long id) {
		_id = id;
	}

	public Long getId() {
		return _id;
	}

	public String getAdvertId() {
		return advertId;
	}

	public void setAdvertId(String advertId) {
		this.advertId = advertId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
