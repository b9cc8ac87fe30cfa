/*
 * Handles a tap on a product card in saved searches. `handle` builds a minimal `ProductEntity`
 * from the event's product meta and wraps it in a `ProductAction`. The action is tagged with the
 * `PERSONAL_SEARCH` screen and the `PRODUCT_CARD` control, then passed straight to `AppRouter` on
 * the calling thread. No state is kept between calls.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate

import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import javax.inject.Inject

class ProductClickHandlerImpl @Inject constructor(
    private val appRouter: AppRouter
) : ProductClickHandler {
    override fun handle(event: SavedSearchesUiEvent.ProductClick) {
        acknowledgeClick(event)
        navigateToProduct(event)
    }

    private fun acknowledgeClick(event: SavedSearchesUiEvent.ProductClick) {
    }

    private fun navigateToProduct(event: SavedSearchesUiEvent.ProductClick) {
        // Only the id, the discounted price and the promotion type are set; every other field
        // keeps the entity's defaults.
        val productEntity = ProductEntity(event.productMeta.productId).apply {
            discountedPrice = event.productMeta.discountedPrice
            // A missing promotion type becomes 0L; for example, a `promotionType` of 3 becomes 3L
            // and null becomes 0L.
            setPromotionType(event.productMeta.promotionType?.toLong() ?: 0L)
        }
        val productAction = ProductAction(
            productEntity,
            Source(Source.Screen.PERSONAL_SEARCH, Source.Control.PRODUCT_CARD)
        )
        // Routing happens synchronously here, with no scheduler switch.
        appRouter.handleAction(productAction)
    }
}
