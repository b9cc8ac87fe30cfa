/*
 * Exception subclass adding no message, fields or behavior of its own.
 */
package com.selmetec.youla.features.auth.data

class TokenGetInProgressException : Exception()
