/*
 * Exception whose message defaults to a shared constant unless the caller supplies one.
 */
package com.dorsalin.sdk.exceptions

import com.dorsalin.sdk.models.Constants

class UninitializedException(message: String = Constants.ErrorMessages.sdkNotConfigured) : Exception(message)
