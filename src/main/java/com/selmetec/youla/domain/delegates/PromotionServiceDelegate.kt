/*
 * Gives promotion code one shared event channel for route, service and UI events. The class is
 * annotated @Singleton, so injected holders within that scope share the one EventsDelegateImpl
 * created here. Events posted from one place therefore reach subscribers of the matching stream
 * elsewhere. Each method forwards unchanged to that instance.
 */
package com.selmetec.youla.domain.delegates

import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionServiceDelegate
@Inject constructor() : EventsDelegate {

    // Owns every stream, so all posts and subscriptions go through this single object.
    private val eventsDelegate = EventsDelegateImpl()

    override fun postEvent(event: RouteEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: ServiceEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: UIEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun getRouteEvents(): Flowable<RouteEvent> {
        return eventsDelegate.getRouteEvents()
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return eventsDelegate.getServiceEvents()
    }

    override val uiEvents: Flowable<UIEvent>
        get() = eventsDelegate.uiEvents

}
