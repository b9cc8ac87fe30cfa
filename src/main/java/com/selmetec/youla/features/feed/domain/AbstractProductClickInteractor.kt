/*
 * Base click handler for product cards: each click records analytics, maps the product meta to a
 * ProductIntent and posts a product-screen route event that subscribers receive through
 * getRouteEvents.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable

abstract class AbstractProductClickInteractor : ProductClickInteractor {

    protected val eventsDelegate: EventsDelegate = EventsDelegateImpl()
    override fun getRouteEvents(): Flowable<RouteEvent> = eventsDelegate.getRouteEvents()

    /**
     * Analytics are sent before navigation is posted, both from the same meta.
     */
    override fun productClick(meta: ProductMeta) {
        sendAnalytics(meta)
        eventsDelegate.postEvent(YRouteEvent.ProductScreen(map(meta)))
    }

    abstract override fun map(meta: ProductMeta): ProductIntent
    abstract override fun sendAnalytics(meta: ProductMeta)
}
