package com.selmetec.youla.data.model.email;

/**
 * Empty marker class.
 */
public final class EmailModelMarker {
}
