/*
 * Toggles a product's favourite state and then reports it to analytics. The service call runs
 * first, and the analytics step is chained after it. That step turns the meta into a
 * ProductItemMeta, records an add or a remove, and then sends a press-favourite event.
 */
package com.selmetec.youla.features.favorites

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.domain.provider.MainFavoriteInteractorProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.domain.AnalyticsFactory
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import io.reactivex.Completable
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MainFavoriteInteractor @Inject constructor(
        private val favoriteService: FavoriteService,
        private val analyticsFactory: AnalyticsFactory,
) : MainFavoriteInteractorProvider {

    override fun onFavoriteClick(meta: ProductMeta, isFavorite: Boolean): Completable {
        // isFavorite is the state before the click. If the toggle fails, the chain ends there and
        // no analytics are sent.
        return favoriteService.toggle(meta.productId, isFavorite)
            .andThen(Completable.fromAction {
                // A meta of any other type throws inside fromAction. The returned Completable then
                // errors even though the toggle has already gone through.
                val itemMeta: ProductItemMeta = when (meta) {
                    is ProductItemMeta -> meta
                    is CarouselItemMeta -> meta.productMeta
                    else -> throw IllegalArgumentException("$meta is not supported yet")
                }
                // false means the product was just added, so it is recorded as an added item; true
                // means it was removed.
                if (!isFavorite) {
                    analyticsFactory.favoriteAnalytics()
                        .addItem(itemMeta.productId, itemMeta.categoryId, itemMeta.price)
                } else {
                    analyticsFactory.favoriteAnalytics()
                        .removeItem(itemMeta.productId, itemMeta.categoryId, itemMeta.price)
                }
                // The press event is sent in both cases, with a missing category or subcategory
                // sent as an empty string.
                analyticsFactory.favoriteAnalytics().pressFavorite(
                    isFavorite = isFavorite,
                    categoryId = itemMeta.categoryId ?: "",
                    subcategoryId = itemMeta.subCategoryId ?: "",
                    price = itemMeta.price,
                    productId = itemMeta.productId
                )
            })
    }
}
