/*
 * Event hub for route and service events built on two lazily created behavior processors. Posting
 * goes straight to a processor, while readers get a serialized view with the Empty placeholder
 * events filtered out.
 */
package com.selmetec.youla.presentation.delegate

import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class BehaviorEventsDelegateImpl : VMEventsDelegate {
    /**
     * A BehaviorProcessor replays the latest event to each new subscriber. A late subscriber
     * therefore still sees the last posted event, unless that event is an Empty one.
     */
    private val serviceProcessor: Lazy<BehaviorProcessor<ServiceEvent>> = lazy { createServiceProcessor() }
    private val routeProcessor: Lazy<BehaviorProcessor<RouteEvent>> = lazy { createRouteProcessor() }

    /**
     * Each call wraps the same processor again, so all callers share one underlying stream.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> =
        serviceProcessor()
            .toSerialized()
            .filter { v ->
                v !is BaseServiceEvent.Empty
            }

    override fun getRouteEvents(): Flowable<RouteEvent> =
        routeProcessor()
            .toSerialized()
            .filter { v ->
                v !is BaseRouteEvent.Empty
            }

    /**
     * The overload is chosen by the argument's static type, which decides which processor receives
     * the event.
     */
    override fun postEvent(event: RouteEvent) = routeProcessor().onNext(event)

    override fun postEvent(event: ServiceEvent) = serviceProcessor().onNext(event)
    
    private fun createServiceProcessor(): BehaviorProcessor<ServiceEvent> = BehaviorProcessor.create()

    private fun createRouteProcessor(): BehaviorProcessor<RouteEvent> = BehaviorProcessor.create()

    private fun serviceProcessor() = serviceProcessor.value

    private fun routeProcessor() = routeProcessor.value
}
