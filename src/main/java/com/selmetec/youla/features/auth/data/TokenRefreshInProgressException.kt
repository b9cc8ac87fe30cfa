/*
 * Exception subclass that carries no message, state or overridden behavior.
 */
package com.selmetec.youla.features.auth.data

class TokenRefreshInProgressException : Exception()
