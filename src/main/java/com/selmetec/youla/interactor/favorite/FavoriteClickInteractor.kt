/*
 * Contract for favorite clicks: init supplies callbacks and the analytics page, then
 * onFavoriteClick handles each click.
 */
package com.selmetec.youla.interactor.favorite

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import io.reactivex.functions.Consumer

interface FavoriteClickInteractor {

    /**
     * Both consumers default to no-ops, so callers may pass only favoritePage.
     */
    fun init(
            successConsumer: Consumer<Boolean> = Consumer {},
            errorConsumer: Consumer<Throwable> = Consumer {},
            favoritePage: AnalyticsManager.Favourite.PAGE
    )

    fun onFavoriteClick(event: YUIEvent.Click.FavoriteProductClick)

    fun clear()
}
