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
}
