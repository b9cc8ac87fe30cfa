/*
 * Reports favorites-tab analytics. Product show events are tagged with the favourites source and
 * sent to the main-page ad and pixel tracking. Favorite toggles are passed unchanged to the shared
 * favorite analytics.
 */
package com.selmetec.youla.favorites_tab

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.FavoriteAnalytics
import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.favorites.analytics.FavoritesTabAnalytics
import com.selmetec.youla.models.ShowEvent

import javax.inject.Inject

/** Реализация аналитики страницы избранного */
class FavoritesTabAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val mainPage: MainPage
) : BaseAnalytics(analyticsHolder), FavoritesTabAnalytics {

    /**
     * Expects an AdShowEvent, such as the ones FavoritesTabAnalyticsAdShowHandler builds; any
     * other ShowEvent fails the cast. The source tag is put into the paramsToShow map before
     * adShow gets that same map, so the tag travels with the other params.
     */
    override fun onProductShow(adShowEvent: ShowEvent) {
        (adShowEvent as AdShowEvent).paramsToShow.apply {
            put("source_view", "favourites")
            mainPage.adShow(this)
            mainPage.pixelsShow("favorites", adShowEvent.product_id)
        }
    }

    override fun favoriteClick(
        isFavorite: Boolean,
        categoryId: String,
        subcategoryId: String,
        price: Long,
        productId: String
    ) {
        favoriteAnalytics.pressFavorite(
            isFavorite,
            categoryId,
            subcategoryId,
            price,
            productId
        )
    }
}
