/*
 * Sealed set of route events for the product-choosing screen, letting handlers match exhaustively:
 * return a chosen result, promote a product using a result, or create a product.
 */
package com.selmetec.youla.choose_product.events

import com.selmetec.youla.choose_product.contract.ChooseProductActivityResult
import com.selmetec.youla.presentation.events.RouteEvent

sealed class ChooseProductRouteEvent : RouteEvent {
    class ChooseProductResult(val result: ChooseProductActivityResult) : ChooseProductRouteEvent()
    class PromoteActiveSellerProduct(val result: ChooseProductActivityResult) : ChooseProductRouteEvent()
    /**
     * Holds no data, yet is a class rather than an object, so each emission is a distinct
     * instance.
     */
    class CreateProduct() : ChooseProductRouteEvent()
}
