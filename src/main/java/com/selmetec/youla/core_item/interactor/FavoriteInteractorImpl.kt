/*
 * Turns a favorite click into an add or remove call on FavoriteServiceProvider, keyed by the
 * product id from the event's meta. It returns the provider's change stream unchanged.
 */
package com.selmetec.youla.core_item.interactor

import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.providers.FavoriteServiceProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

/**
Типовой интерактор для обработки добавления/удаления из "Избранного"
 */
open class FavoriteInteractorImpl @Inject constructor(
        private val favoriteServiceProvider: FavoriteServiceProvider

) : FavoriteInteractor {

    override fun onFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick, favPage: String): Completable {
        // isFavorite is the state at click time. True means the product is already a favorite, so
        // it is removed; false adds it. favPage is not read here.
        return if (event.isFavorite) {
            // ignoreElement drops the provider's result value, so the caller sees only completion
            // or an error.
            favoriteServiceProvider.remove(event.meta.productId).ignoreElement()
        } else {
            favoriteServiceProvider.add(event.meta.productId).ignoreElement()
        }
    }

    override fun provide(): Flowable<out DataChange.Favorites> = favoriteServiceProvider.provide()

}
