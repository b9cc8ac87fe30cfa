/*
 * Home-feed favourite interactor that forwards a favourite click to the base implementation and
 * then sends favourite analytics for the product. The page value passed to the base action comes
 * from the product's meta: plain products keep the caller's page, and carousel products use the
 * carousel-block page and are unwrapped to their inner product for reporting. The analytics step
 * is chained with andThen, so it runs only after the base Completable completes and is skipped if
 * that fails.
 */
package com.selmetec.youla.interactor.favorite

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.core_item.interactor.FavoriteInteractorImpl
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.feed.impl.AnalyticsFactory
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.providers.FavoriteServiceProvider

import io.reactivex.Completable
import io.reactivex.CompletableSource

import javax.inject.Inject

class HomeFavoriteInteractor @Inject constructor(
    favoritesService: FavoriteServiceProvider,
    private val analyticsFactory: AnalyticsFactory
) : FavoriteInteractorImpl(favoritesService) {

    /**
     * getFavoritePage runs eagerly while the chain is built, so an unsupported meta throws
     * IllegalArgumentException straight from this call rather than as an error of the returned
     * Completable.
     */
    override fun onFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick, favPage: String): Completable {
        // Reports the favourite change once the base action has completed
        return super.onFavoriteClick(event, getFavoritePage(event.meta, favPage))
            .andThen(CompletableSource {
                val product = getProductMeta(event.meta)
                // When isFavorite is false the click is reported as an add, with both addItem and
                // pressFavorite; when it is true it is reported only through removeItem.
                if (!event.isFavorite) {
                    analyticsFactory.favoriteAnalytics().addItem(product.productId, product.categoryId, product.price)
                    // Null category and subcategory ids are sent as empty strings here, while
                    // addItem above receives categoryId as it is.
                    analyticsFactory.favoriteAnalytics().pressFavorite(false, product.categoryId.orEmpty(),
                        product.subCategoryId.orEmpty(), product.price, product.productId)
                } else {
                    analyticsFactory.favoriteAnalytics().removeItem(product.productId, product.categoryId, product.price)
                }
                // Without this call the returned Completable would never complete, and subscribers
                // would wait forever after the base action finished.
                it.onComplete()
            })
    }

    /**
     * Only Product and CarouselProduct are accepted; any other meta subtype throws.
     */
    private fun getProductMeta(meta: ProductMeta): ProductMeta.Product = when (meta) {
        is ProductMeta.Product -> meta
        is ProductMeta.CarouselProduct -> meta.productMeta
        else -> throw IllegalArgumentException("$meta is not supported yet")
    }

    private fun getFavoritePage(meta: ProductMeta, favPage: String): String = when (meta) {
        is ProductMeta.Product -> favPage
        is ProductMeta.CarouselProduct -> AnalyticsManager.Favourite.PAGE.CAROUSEL_BLOCK.name
        else -> throw IllegalArgumentException("$meta is not supported yet")
    }
}
