package com.vk.superapp.api.internal.oauthrequests

/**
 * The error occurred when the received data is empty
 */
class EmptyDataException(override val message: String?) : IllegalStateException(message)
