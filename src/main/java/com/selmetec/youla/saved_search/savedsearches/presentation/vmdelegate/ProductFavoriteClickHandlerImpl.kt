/*
 * Turns a favourite toggle event into a call on the shared favourite interactor. The event is
 * wrapped as a `ProductMeta` and the requested new state is passed along. The interactor's
 * `Completable` is returned unchanged, so subscribing, threading and errors stay with the caller.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate

import com.selmetec.youla.domain.provider.MainFavoriteInteractorProvider
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import io.reactivex.Completable
import javax.inject.Inject

class ProductFavoriteClickHandlerImpl @Inject constructor(
    private val favoriteInteractor: MainFavoriteInteractorProvider
) : ProductFavoriteClickHandler {

    /**
     * The new state is the opposite of the current one: an event with `isFavorite` true asks to
     * unfavourite (false), and vice versa.
     */
    override fun handle(event: SavedSearchesUiEvent.ProductFavoriteStateToggle): Completable {
        return favoriteInteractor.onFavoriteClick(
            SavedSearchProductMeta(event),
            !event.isFavorite
        )
    }

    /**
     * Adapts the event to `ProductMeta` by overriding only `productId`, which is read once at
     * construction.
     */
    class SavedSearchProductMeta(
        val event: SavedSearchesUiEvent.ProductFavoriteStateToggle
    ) : ProductMeta {
        override val productId: String = event.productMeta.productId

    }
}
