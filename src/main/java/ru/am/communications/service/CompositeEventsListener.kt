/*
 * Logs each incoming event, then passes it to every observed listener, and gives each observer a
 * subscription that removes its listener again. Registration, removal and dispatch share the
 * instance lock, so they never overlap.
 */
package ru.am.communications.service

import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.EventsObserver
import ru.albenix.amru.service.Log

class CompositeEventsListener(private val logger: Log) 
: EventsListener, EventsObserver {
    
    private val listeners = ArrayList<EventsListener>()

    @Synchronized override fun observe(listener: EventsListener): EventsObserver.EventsSubscription {
        listeners.add(listener)
        return object : EventsObserver.EventsSubscription {
            override fun unsubscribe() {
                synchronized(this@CompositeEventsListener, {
                    // Removes the first entry identical to this listener, so a listener observed
                    // twice needs two unsubscribes.
                    listeners.removeAt(listeners.indices.first { listener === listeners[it] })
                })
            }
        }
    }

    @Synchronized
    override fun onNewEvent(type: EventsListener.EventType, payload: Map<String, String>) {
        logger.log("event=$type, payload=$payload")
        listeners.forEach { it.onNewEvent(type, payload) }
    }
}
