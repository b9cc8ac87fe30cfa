/*
 * Handles a product click on the saved searches screen. It builds a ProductEntity holding only the
 * event's price, id and promotion type, wraps it in a ProductAction tagged as coming from the
 * product card on the personal search screen, and routes it through AppRouter.
 */
package com.selmetec.youla.features.saved_search.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductClickHandler

import javax.inject.Inject

class ProductClickHandlerImpl @Inject constructor(
    private val appRouter: AppRouter
) : ProductClickHandler {
    override fun handle(event: SavedSearchesUiEvent.ProductClick) {
        openProduct(event)
    }

    private fun openProduct(event: SavedSearchesUiEvent.ProductClick) {
        val entity = ProductEntity().apply {
            discountedPrice = event.productMeta.discountedPrice
            id = event.productMeta.productId
            // A null promotion type is replaced by 0 before it reaches the entity's setter.
            setPromotionType(event.productMeta.promotionType ?: 0)
        }

        val action = ProductAction(
            entity,
            Source(
                Source.Screen.PERSONAL_SEARCH,
                Source.Control.PRODUCT_CARD
            )
        )

        appRouter.handleAction(action)
    }
}
