package com.vk.idlehandler

/**
 * Tells [IdleHandler] whether its part of the app is idle; queued idle tasks run only while every
 * registered provider is.
 */
fun interface IdleProvider {
    fun isIdle(): Boolean
}
