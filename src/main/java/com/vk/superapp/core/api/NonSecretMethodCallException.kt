/*
 * An IllegalStateException subtype that carries only a message and adds no state.
 */
package com.vk.superapp.core.api

class NonSecretMethodCallException(message: String) : IllegalStateException(message)
