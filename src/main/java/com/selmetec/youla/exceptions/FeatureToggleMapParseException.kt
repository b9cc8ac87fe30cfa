/*
 * Checked exception that always carries both a message and a cause.
 */
package com.selmetec.youla.exceptions

class FeatureToggleMapParseException(
    message: String,
    cause: Throwable
) : Exception(message, cause)
