/*
 * Exception type carrying a message and the underlying cause.
 */
package com.selmetec.youla.config.impl.internal

class FeatureToggleMapParseException(message: String, cause: Throwable) : Exception(message, cause)
