/*
 * Event hub for a view model: service events and route events each go into their own
 * BehaviorProcessor, so a new subscriber first receives the latest event posted and then the ones
 * after it. The Empty event of each kind is filtered out of the exposed streams, so posting Empty
 * replaces the cached event without delivering anything.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class BehaviorEventsDelegateImpl : VMEventsDelegate {
    /**
     * lazy creates each processor on first use; events posted before any subscriber are cached,
     * with only the latest kept.
     */
    private val serviceProcessor by lazy { BehaviorProcessor.create<ServiceEvent>() }
    private val routeProcessor by lazy { BehaviorProcessor.create<RouteEvent>() }

    override fun postEvent(event: ServiceEvent) = serviceProcessor.onNext(event)

    override fun postEvent(event: RouteEvent) = routeProcessor.onNext(event)

    /**
     * A new serialized and filtered Flowable is built on each read of the property.
     */
    override val serviceEvents: Flowable<ServiceEvent> get() = serviceProcessor.toSerialized()
            .filter { it !is BaseServiceEvent.Empty }

    override val routeEvents: Flowable<RouteEvent> get() = routeProcessor.toSerialized()
            .filter { it !is BaseRouteEvent.Empty }
}
