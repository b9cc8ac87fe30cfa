/*
 * Keeps pending event strings in one app-wide thread-safe FIFO queue; reads return a copied
 * snapshot, duplicates are kept, and removal drops only the first equal entry.
 */
package com.selmetec.youla.base.pixel.datasource

import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LinkEventsRepository @Inject constructor()
    : EventsRepository {
    private val eventQueue = ConcurrentLinkedQueue<String>()

    override fun getEvents(): List<String> = eventQueue.toList()

    override fun putEvent(vararg events: String) {
        eventQueue.addAll(events)
    }

    override fun removeEvent(event: String) {
        eventQueue.remove(event)
    }
}
