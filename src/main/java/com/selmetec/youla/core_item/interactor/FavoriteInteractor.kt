/*
 * Contract for toggling a product's favorite state from a click event and for observing favorite
 * changes as a stream.
 */
package com.selmetec.youla.core_item.interactor

import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.feed.contract.DataChange
import io.reactivex.Completable
import io.reactivex.Flowable

interface FavoriteInteractor {

    fun onFavoriteClick(
            event: ProductUIEvent.Click.FavoriteProductClick,
            favPage: String = ""
    ): Completable

    /**
     * The out projection lets an implementation return a Flowable of any DataChange.Favorites
     * subtype.
     */
    fun provide(): Flowable<out DataChange.Favorites>

}
