/*
 * Opens a product's screen when a product card in the favourites tab is clicked. It builds a
 * ProductAction that carries only the product id and a FAVOURITES / PRODUCT_CARD source, and hands
 * it to AppRouter.
 */
package com.selmetec.youla.features.favorites

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.favorites.impl.dependencies.FavoritesTabProductClickHandler
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.router.AppRouter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FavoritesTabProductClickHandlerImpl @Inject constructor(
    private val appRouter: AppRouter
) : FavoritesTabProductClickHandler {

    override fun handle(event: ProductUIEvent.Click.ProductClick) {
        // Only the id is filled in; every other field of the entity keeps its default value.
        ProductEntity().apply {
            this.id = event.meta.productId
        }.let { productEntity ->
            val productAction = ProductAction(
                productEntity,
                Source(Source.Screen.FAVOURITES, Source.Control.PRODUCT_CARD)
            )
            // The source tag goes along with the action, so the router sees that the click came
            // from a product card on the favourites screen.
            appRouter.handleAction(productAction)
        }
    }
}
