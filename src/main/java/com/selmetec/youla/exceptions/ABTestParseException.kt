/*
 * Exception type that carries only a caller-supplied message, no cause.
 */
package com.selmetec.youla.exceptions

class ABTestParseException(
        message: String
) : Exception(message)
