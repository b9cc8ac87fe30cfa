/*
 * Session validation modes: Sync, or Async waiting at most maxWaitTimeMs.
 */
package com.vk.auth.main.verify

sealed interface ValidateSessionBehavior {
    data object Sync : ValidateSessionBehavior
    data class Async(val maxWaitTimeMs: Long) : ValidateSessionBehavior
}
