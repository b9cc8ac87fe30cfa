package com.vk.mvi.core

import androidx.annotation.AnyThread
import androidx.lifecycle.LifecycleOwner

import com.vk.mvi.core.markers.Cancelable
import com.vk.mvi.core.markers.MainThread

/**
 * Events are not replayed: an observer added after notify misses earlier values. notify may be
 * called from any thread, while observe must run on the main thread.
 */
interface MviChannel<Event> {
    /**
     * Notify observers about new event, except new observers.
     * @param value should not be null.
     */
    @AnyThread
    fun notify(value: Event)

    /**
     * Observe new events.
     * @param owner subscriber lifecycle.
     * @param observer should consume event.
     * @return [Cancelable] to cancel subscription [observer] subscription manually.
     */
    @MainThread
    fun observe(owner: LifecycleOwner, observer: ((Event) -> Unit)): Cancelable
}
