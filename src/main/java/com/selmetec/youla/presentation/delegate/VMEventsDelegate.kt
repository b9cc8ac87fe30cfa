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

}
