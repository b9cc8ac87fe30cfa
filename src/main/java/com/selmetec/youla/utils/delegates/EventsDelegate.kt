package com.selmetec.youla.utils.delegates

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YRouteEvent
import io.reactivex.Flowable

/**
 * Each event type has its own post method and its own Flowable to subscribe to.
 */
interface EventsDelegate {

    fun postEvent(event: ServiceEvent)

    fun postEvent(event: YRouteEvent)

    fun postEvent(event: UIEvent)

    fun getServiceEvents(): Flowable<ServiceEvent>

    fun getRouteEvents(): Flowable<YRouteEvent>

    fun getUiEvents(): Flowable<UIEvent>

    /**
     * Property form of the getters above, for callers that read the streams as properties. The JVM
     * name keeps it apart from the getter functions.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val serviceEvents: Flowable<ServiceEvent> @JvmName("serviceEventsProperty") get() = getServiceEvents()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val routeEvents: Flowable<YRouteEvent> @JvmName("routeEventsProperty") get() = getRouteEvents()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val uiEvents: Flowable<UIEvent> @JvmName("uiEventsProperty") get() = getUiEvents()
}
