/*
 * Passes each info change to the registered listeners, in order of registration, on the caller's
 * thread.
 */
package com.vk.superapp.multiaccount.api

import java.util.concurrent.CopyOnWriteArrayList

class MultiAccountInfoUpdater {

    /**
     * A copy-on-write list lets a listener add or remove listeners during a dispatch, while that
     * dispatch still uses the list as it was when it started.
     */
    private val listeners = CopyOnWriteArrayList<MultiAccountInfoListener>()

    fun addListener(listener: MultiAccountInfoListener) {
        // Duplicates are kept, so a listener added twice gets each update twice.
        listeners.add(listener)
    }

    fun removeListener(listener: MultiAccountInfoListener) {
        listeners.remove(listener)
    }

    fun updateCounter(info: MultiAccountInfoChange) {
        listeners.forEach { it.onUpdate(info) }
    }
}
