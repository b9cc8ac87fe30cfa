package com.selmetec.youla.preferences.api;

public final class R {

	private R() {
		// Prevent instantiation
	}

}
