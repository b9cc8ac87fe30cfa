/*
 * Exception with no message; only its type signals the condition.
 */
package com.selmetec.youla.exceptions

class TokenGetInProgressException : Exception()
