package com.selmetec.youla.presentation.utils.events

import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable

open class EventsHandler(
        private val eventsDelegate: EventsDelegate
) : EventsDelegate
{
    // The getters read the lazy keys on access, so subclass init blocks may use them although the
    // backing fields are declared below.
    val KEY_DISPOSABLE_ROUTE_EVENTS: String
        get() = routeEventsKey.value

    val KEY_DISPOSABLE_SERVICE_EVENTS: String
        get() = serviceEventsKey.value

    val KEY_DISPOSABLE_UI_EVENTS: String
        get() = uiEventsKey.value

    private val serviceEventsKey = uniqueLazyKey()
    private val routeEventsKey = uniqueLazyKey()
    private val uiEventsKey = uniqueLazyKey()

    // Streams and posts pass straight to the wrapped delegate; this class adds only the disposable
    // keys.
    override fun getRouteEvents(): Flowable<RouteEvent> = eventsDelegate.getRouteEvents()

    override fun getServiceEvents(): Flowable<ServiceEvent> = eventsDelegate.getServiceEvents()

    override fun getUiEvents(): Flowable<UIEvent> = eventsDelegate.uiEvents

    override fun postEvent(event: RouteEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: ServiceEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: UIEvent) {
        eventsDelegate.postEvent(event)
    }
}
