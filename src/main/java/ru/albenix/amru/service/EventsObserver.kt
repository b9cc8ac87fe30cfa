/*
 * Registers an EventsListener and returns a handle whose unsubscribe ends that registration.
 */
package ru.albenix.amru.service

interface EventsObserver {
    fun observe(listener: EventsListener): EventsSubscription

    interface EventsSubscription {
        fun unsubscribe()
    }
}
