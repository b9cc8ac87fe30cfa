/*
 * Exception that carries the offending session id as a string.
 */
package com.selmetec.youla.stories.exceptions

class InvalidSessionIdException(val invalidSessionId: String) : Exception()
