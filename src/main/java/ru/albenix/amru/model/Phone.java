/*
 * Holds a phone number with its time and extension strings; they are set only through the
 * three-argument constructor, and the empty one leaves them null.
 */
package ru.albenix.amru.model;

import java.io.Serializable;

public class Phone implements Serializable {
	private String phone;
	private String time;
	private String ext;

	public Phone() {
	}

	public Phone(String phone, String time, String ext) {
		this.phone = phone;
		this.time = time;
		this.ext = ext;
	}

	public String getPhone() {
		return phone;
	}

	public String getTime() {
		return time;
	}

	public String getExt() {
		return ext;
	}
}
