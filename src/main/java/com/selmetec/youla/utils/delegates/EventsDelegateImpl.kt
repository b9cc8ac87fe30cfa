/*
 * Provides three event buses, for UI, service and route events, each a PublishProcessor created on
 * first use. The postEvent overloads pick the bus from the event's static type and push the event
 * with onNext. A subscriber sees only events posted after it subscribes, because PublishProcessor
 * does not replay earlier ones.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class EventsDelegateImpl : EventsDelegate {
    private val uiEventsLazy = lazy { createUiProcessor() }
    private val serviceEventsLazy = lazy { createServiceProcessor() }
    private val routeEventsLazy = lazy { createRouteProcessor() }

    private val uiProcessor: PublishProcessor<UIEvent> by uiEventsLazy
    private val serviceProcessor: PublishProcessor<ServiceEvent> by serviceEventsLazy
    private val routeProcessor: PublishProcessor<RouteEvent> by routeEventsLazy

    /**
     * Each read wraps the processor with toSerialized and returns a new wrapper. Because it is
     * typed as Flowable, callers get a stream to subscribe to rather than a processor to emit
     * through.
     */
    override val uiEvents: Flowable<UIEvent> get() = uiProcessor.toSerialized()
    override fun getServiceEvents(): Flowable<ServiceEvent> = serviceProcessor.toSerialized()
    override fun getRouteEvents(): Flowable<RouteEvent> = routeProcessor.toSerialized()

    override fun postEvent(event: UIEvent) {
        // With no subscribers, onNext on a PublishProcessor drops the event.
        uiProcessor.onNext(event)
    }

    override fun postEvent(event: ServiceEvent) {
        serviceProcessor.onNext(event)
    }

    override fun postEvent(event: RouteEvent) {
        routeProcessor.onNext(event)
    }

    private fun createUiProcessor(): PublishProcessor<UIEvent> = PublishProcessor.create()
    private fun createServiceProcessor(): PublishProcessor<ServiceEvent> = PublishProcessor.create()
    private fun createRouteProcessor(): PublishProcessor<RouteEvent> = PublishProcessor.create()
}
