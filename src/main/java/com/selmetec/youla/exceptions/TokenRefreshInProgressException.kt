/*
 * Exception with no message or cause; callers distinguish it by type.
 */
package com.selmetec.youla.exceptions

class TokenRefreshInProgressException : Exception()
