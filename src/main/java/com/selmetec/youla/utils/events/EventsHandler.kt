/*
 * Base class for event handlers that forwards every EventsDelegate call to the given delegate and
 * supplies keys for registering subscriptions.
 */
package com.selmetec.youla.utils.events

import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.ktx.uniqueLazyKey

open class EventsHandler(eventsDelegate: EventsDelegate) : EventsDelegate by eventsDelegate {

    val KEY_DISPOSABLE_SERVICE_EVENTS: String by uniqueLazyKey()
    val KEY_DISPOSABLE_ROUTE_EVENTS: String by uniqueLazyKey()
    private val KEY_DISPOSABLE_UI_EVENTS: String by uniqueLazyKey()

}
