/*
 * Exception that carries the given token string as its message.
 */
package com.selmetec.youla.utils.issues

class InvalidTokenException(token: String) : Exception(token)
