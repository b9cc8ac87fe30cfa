/*
 * Lets view models publish service and route events, and exposes each kind of event as its own
 * Flowable stream.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.ServiceEvent
import io.reactivex.Flowable

interface VMEventsDelegate {

    val serviceEvents: Flowable<ServiceEvent>
    val routeEvents: Flowable<RouteEvent>
    fun postEvent(event: ServiceEvent)
    fun postEvent(event: RouteEvent)
}
