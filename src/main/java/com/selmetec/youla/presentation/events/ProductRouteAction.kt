/*
 * Route event asking to republish a product at a new price, optionally tagged with the screen the
 * request came from.
 */
package com.selmetec.youla.presentation.events

import com.selmetec.youla.analitycs.api.model.SourceScreen

interface ProductRouteAction : RouteEvent {
    class RepublishWithNewPrice(
        val newPrice: Long,
        val sourceScreen: SourceScreen?
    ) : ProductRouteAction
}
