/*
 * Exception type that carries only a message and extends IllegalStateException.
 */
package com.vk.superapp.sessionmanagment.api.domain.utils.exceptions

class InvalidProfileTypeException(
    message: String
) : IllegalStateException(message)
