package com.selmetec.youla.subscriptions.impl.dependencies

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.model.ProductMeta

import io.reactivex.Flowable

/**
 * Click interactor for product meta.
 */
interface SubscriptionProductClickInteractorProvider {

    /**
     * Broadcast route events.
     */
    fun getRouteEvents(): Flowable<RouteEvent>

    /**
     * Click [meta] product.
     */
    fun productClick(meta: ProductMeta)
}
