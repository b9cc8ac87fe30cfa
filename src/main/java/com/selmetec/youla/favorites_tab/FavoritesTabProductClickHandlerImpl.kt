/*
 * Opens a product when its card is tapped on the favorites tab: the router receives a product
 * action built from the clicked item's id, with the favourites screen and the product-card control
 * as its source.
 */
package com.selmetec.youla.favorites_tab

import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.favorites.presentation.FavoritesTabProductClickHandler
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.router.AppRouter

import javax.inject.Inject

class FavoritesTabProductClickHandlerImpl @Inject constructor(
    private val appRouter: AppRouter
) : FavoritesTabProductClickHandler {
    override fun handle(event: ProductUIEvent.Click.ProductClick) {
        appRouter.handleAction(
            ProductAction(
                ProductEntity(event.meta.productId),
                Source(Source.Screen.FAVOURITES, Source.Control.PRODUCT_CARD),
            )
        )
    }
}
