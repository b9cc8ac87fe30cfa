package com.selmetec.youla.presentation.delegate

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import io.reactivex.Flowable

/**
 * Route and service events are posted and observed on separate streams.
 */
interface VMEventsDelegate {

    fun postEvent(event: RouteEvent)
    fun postEvent(event: ServiceEvent)

    fun getServiceEvents() : Flowable<ServiceEvent>
    fun getRouteEvents(): Flowable<RouteEvent>

    /**
     * Property form of the getters above, for callers that read the streams as properties. The JVM
     * name keeps it apart from the getter functions.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val serviceEvents: Flowable<ServiceEvent> @JvmName("serviceEventsProperty") get() = getServiceEvents()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val routeEvents: Flowable<RouteEvent> @JvmName("routeEventsProperty") get() = getRouteEvents()

}
