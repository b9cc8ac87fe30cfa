/*
 * Declares a deprecated contract for restoring, saving and removing event state, keyed by a
 * product flag and, for restore and save, by platforms; each deprecation message names the Storage
 * method that replaces it.
 */
package com.vk.stat.storage.state

import com.vk.dto.common.id.UserId
import com.vk.stat.utils.EventState
import com.vk.stat.utils.Platform

@Deprecated("Use Storage interface.")
interface EventStateStorage {
    @Deprecated("Use Storage.restoreEventState() method.")
    fun restoreState(isProduct: Boolean, platforms: List<Platform>): EventState

    @Deprecated("Event insertion and event ID sequence update must be atomic operation. Use Storage.save() method.")
    fun saveState(state: EventState, isProduct: Boolean, platform: Platform, userId: UserId)

    @Deprecated("Use Storage.removeEventState() method.")
    fun removeState(isProduct: Boolean)
}
