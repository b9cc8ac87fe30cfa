/*
 * Analytics for the favorites tab. Favorite presses are passed straight on to FavoriteAnalytics,
 * and product impressions are reported through MainPageAnalyticsProvider, tagged as coming from
 * favourites.
 */
package com.selmetec.youla.favorites.impl.internal.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.favorites.api.FavoriteAnalytics
import com.selmetec.youla.presentation.events.ShowEvent

import javax.inject.Inject

internal class FavoritesTabAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val mainPageAnalytics: MainPageAnalyticsProvider
) : BaseAnalytics(analyticsHolder) {
    fun favoriteClick(isFavorite: Boolean, categoryId: String, subcategoryId: String, price: Long, productId: String) {
        favoriteAnalytics.pressFavorite(isFavorite, categoryId, subcategoryId, price, productId)
    }

    fun onProductShow(adShowEvent: ShowEvent) {
        // The cast throws ClassCastException for any ShowEvent that is not an AdShowEvent;
        // FavoritesTabAnalyticsAdShowHandler only passes AdShowEvent.
        adShowEvent as AdShowEvent
        val paramsToShow = adShowEvent.paramsToShow
        // source_view is added before adShow so that the impression is attributed to favourites;
        // the pixel call gets its own "favorites" tag and only the product id.
        paramsToShow.put("source_view", "favourites")
        mainPageAnalytics.adShow(paramsToShow)
        mainPageAnalytics.pixelsShow("favorites", adShowEvent.product_id)
    }
}
