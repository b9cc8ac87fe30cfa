/*
 * Pairs an optional event type with an optional string-keyed payload.
 */
package ru.am.models

import ru.albenix.amru.service.EventsListener

data class EventModel(
    var eventType: EventsListener.EventType? = null,
    var payload: Map<String, String>? = null
)
