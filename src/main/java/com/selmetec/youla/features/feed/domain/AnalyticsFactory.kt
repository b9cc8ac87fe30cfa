/*
 * Gives feed code a single injectable source of analytics helpers. Every dependency is held in a
 * Dagger Lazy, so each helper is created only when its accessor is first called and the same
 * instance is returned after that. Screens can therefore inject this factory without building
 * analytics they never use.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.favorites.api.FavoriteAnalytics
import com.selmetec.youla.features.feed.domain.analytics.BundleAnalytics
import com.selmetec.youla.features.feed.domain.analytics.CarouselAnalytics
import com.selmetec.youla.features.feed.domain.analytics.PopularCategoryFeedAnalytics
import com.selmetec.youla.features.feed.domain.analytics.RelatedSearchesAnalytics
import com.selmetec.youla.main.MainPageAnalytics
import dagger.Lazy
import javax.inject.Inject

class AnalyticsFactory @Inject constructor(
    private val favoriteAnalytics: Lazy<FavoriteAnalytics>,
    private val mp: Lazy<MainPageAnalytics>,
    private val carousel: Lazy<CarouselAnalytics>,
    private val relatedSearchesAnalytics: Lazy<RelatedSearchesAnalytics>,
    private val nativeAdAnalyticDelegateFactory: Lazy<NativeAdAnalyticDelegateFactory>,
    private val bundleAnalytics: Lazy<BundleAnalytics>,
    private val popularCategoriesAnalytics: Lazy<PopularCategoryFeedAnalytics>
) {


    fun favoriteAnalytics(): FavoriteAnalytics {
        return favoriteAnalytics.get()
    }

    fun mainAnalytics(): MainPageAnalytics = mp.get()

    fun carouselAnalytics(): CarouselAnalytics = carousel.get()

    fun relatedSearchesAnalytics(): RelatedSearchesAnalytics = relatedSearchesAnalytics.get()

    /**
     * The factory's get runs on every call with the fixed key "search"; whether it hands back a
     * reused delegate is up to the factory.
     */
    fun nativeAdAnalyticDelegate(): NativeAdAnalyticDelegate =
        nativeAdAnalyticDelegateFactory.get().get("search")

    fun bundleAnalytics(): BundleAnalytics = bundleAnalytics.get()

    fun popularCategoriesFeedAnalytics(): PopularCategoryFeedAnalytics = popularCategoriesAnalytics.get()

}
