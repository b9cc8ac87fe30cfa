package com.selmetec.youla.features.media_uploader.exif;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class ExifInvalidFormatException extends Exception {

	/**
	 * Constructs a new {@code ExifInvalidFormatException} with the current
	 * stack trace and the specified detail message.
	 * 
	 * @param detailMessage
	 *            the detail message for this exception.
	 */
	public ExifInvalidFormatException(String detailMessage) {
		super(detailMessage);
	}

}
