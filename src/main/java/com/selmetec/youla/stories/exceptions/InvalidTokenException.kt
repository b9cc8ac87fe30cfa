/*
 * Exception type with no message, cause or extra data attached.
 */
package com.selmetec.youla.stories.exceptions

class InvalidTokenException : Exception()
