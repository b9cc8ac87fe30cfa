/*
 * Navigation events for the show-map screen: one to show its fragment, one carrying a product
 * entity and one carrying a filter.
 */
package com.selmetec.youla.features.realty.show.data

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.RouteEvent

sealed interface RealtyShowMapRouteEvent : RouteEvent {

    class ShowFragment : RealtyShowMapRouteEvent

    class ShowProduct(
        val product: ProductEntity
    ) : RealtyShowMapRouteEvent

    class ShowFilters(
        val filter: Filter
    ) : RealtyShowMapRouteEvent
}
