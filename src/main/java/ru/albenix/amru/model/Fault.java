package ru.albenix.amru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Причина снятия объявления из справочника. _id is both the dictionary id and the database key.
 */
public class Fault implements Serializable {

	@SerializedName("id")
	private Long _id;
	private String name;

	public Fault() {
	}

	public Long getId() {
		return _id;
	}

	public void setId(Long id) {
		_id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
