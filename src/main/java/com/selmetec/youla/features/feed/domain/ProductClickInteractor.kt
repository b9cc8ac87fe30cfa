/*
 * Declares the product-tile click contract: sending analytics for a ProductMeta, mapping it to a
 * ProductIntent, handling the click, and exposing RouteEvent navigation as a Flowable.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.model.ProductMeta

import io.reactivex.Flowable

interface ProductClickInteractor {
    fun sendAnalytics(productTile: ProductMeta)
    fun map(productTile: ProductMeta): ProductIntent
    fun productClick(productTile: ProductMeta)
    fun getRouteEvents(): Flowable<RouteEvent>
}
