/*
 * Navigation events the realty map screen emits through the shared RouteEvent type.
 */
package com.selmetec.youla.realty.show.data

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.entity.ProductEntity

interface RealtyShowMapRouteEvent : RouteEvent {
    class ShowFragment : RealtyShowMapRouteEvent
    /**
     * Carries the Filter to open in the filters screen.
     */
    class ShowFilters(val filter: Filter) : RealtyShowMapRouteEvent
    /**
     * Carries the tapped product entity to show.
     */
    class ShowProduct(val product: ProductEntity) : RealtyShowMapRouteEvent
}
