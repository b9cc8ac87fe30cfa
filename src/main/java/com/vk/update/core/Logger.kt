/*
 * Logging hook for the update manager.
 */
package com.vk.update.core

interface Logger {
    fun logDebug(message: String)
    fun logError(message: String, ex: Throwable)

    companion object {
        // Fallback used when no logger is passed; it discards every message.
        val DEFAULT: Logger = object : Logger {
            override fun logDebug(message: String) = Unit
            override fun logError(message: String, ex: Throwable) = Unit
        }
    }
}
