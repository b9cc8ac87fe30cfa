/*
 * Events a toggle manager emits: sync finished, cleared, storage renamed.
 */
package com.vk.toggle.internal

sealed class TogglesEvent {
    object SyncCompleted : TogglesEvent()
    object Cleared : TogglesEvent()

    data object StorageNameChangedWithCachedValues : TogglesEvent()
}
