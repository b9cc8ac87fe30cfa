/*
 * Holds back publish, republish and edit completion events and only acts when the module-closed
 * event arrives, passing the stored event's advert_id to ProductAction, so the callback fires at
 * most once per close.
 */
package com.selmetec.youla.amru

import java.util.concurrent.atomic.AtomicReference

import ru.albenix.amru.service.EventsListener

class AmObserver(
    private val action: ProductAction
) : EventsListener {
    private val handledEvents = setOf(
        EventsListener.EventType.REPUBLISH_COMPLETED,
        EventsListener.EventType.EDIT_ADVERT_COMPLETED,
        EventsListener.EventType.PUBLICATION_COMPLETED
    )
    /**
     * Keeps only the latest handled event, so a newer completion overwrites an older one before
     * the close.
     */
    private val lastEvent = AtomicReference<Pair<EventsListener.EventType, Map<String, String>>?>()

    override fun onNewEvent(type: EventsListener.EventType, payload: Map<String, String>) {
        if (type in handledEvents) {
            lastEvent.set(type to payload)
            return
        }

        if (type == EventsListener.EventType.MODULE_CLOSED) {
            execLastEvent()
            return
        }

        handleUnSupportedEvent(type)
    }

    /**
     * getAndSet(null) reads and clears in one step, so a repeated close finds nothing; an empty
     * slot or a payload without advert_id skips onPublish.
     */
    private fun execLastEvent() {
        lastEvent.getAndSet(null)
            ?.let { it.second["advert_id"] }
            ?.also { action.onPublish(it) }
    }

    private fun handleUnSupportedEvent(type: EventsListener.EventType) {

    }

    interface ProductAction {
        fun onPublish(id: String)
    }
}
