/*
 * Single hook the messenger calls to copy a message string.
 */
package com.selmetec.youla.messenger.providers

interface MessengerCopyProvider {
    fun copy(message: String)
}
