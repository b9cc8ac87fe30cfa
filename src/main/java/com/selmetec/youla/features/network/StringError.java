/*
 * Wraps a plain message in a YError, passing 0 and null for the other two constructor arguments.
 */
package com.selmetec.youla.features.network;

import androidx.annotation.NonNull;

import com.selmetec.youla.utils.YError;

public class StringError extends YError {
	
	public StringError(@NonNull String message) {
		super(0, message, null);
	}
}
