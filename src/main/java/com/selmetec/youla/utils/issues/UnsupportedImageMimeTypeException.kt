/*
 * Exception for an unsupported image MIME type, passing its message to the base class.
 */
package com.selmetec.youla.utils.issues

class UnsupportedImageMimeTypeException(
        override val message: String
) : Exception(message)
