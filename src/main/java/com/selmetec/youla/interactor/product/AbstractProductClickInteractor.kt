/*
 * Gives product click handlers a fixed order: send analytics for the click, map it to a
 * ProductIntent, then push a product-screen route event into a processor that must be supplied
 * through init first.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.models.RouteEvent

import org.reactivestreams.Processor

abstract class AbstractProductClickInteractor : ProductClickInteractor {

    /**
     * Stays unset until init runs, so a productClick before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var routeEventProcessor: Processor<RouteEvent, RouteEvent>

    fun init(rp: Processor<RouteEvent, RouteEvent>) {
        this.routeEventProcessor = rp
    }

    abstract fun map(event: ProductUIEvent.Click.ProductClick): ProductIntent

    abstract fun sendAnalytics(event: ProductUIEvent.Click.ProductClick)

    override fun productClick(event: ProductUIEvent.Click.ProductClick) {
        // Analytics runs before mapping, so a subclass that throws on unsupported metadata fails
        // here and emits no route event.
        sendAnalytics(event)
        routeEventProcessor.onNext(RouteEvent.ProductScreen(map(event)))
    }
}
