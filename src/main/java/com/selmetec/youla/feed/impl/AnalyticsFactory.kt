/*
 * Gives feed code access to analytics objects through dagger Lazy wrappers. Each object is built
 * only when its getter is first called, not when the factory is injected. Later calls to the same
 * getter return that same instance, so callers can fetch on each use instead of keeping a
 * reference.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.analitycs.AdvertAnalytics
import com.selmetec.youla.analitycs.Bundle
import com.selmetec.youla.analitycs.FavoriteAnalytics
import com.selmetec.youla.features.feed.domain.analytics.CarouselAnalytics
import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.RecommendedSellerAnalytics
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl

import dagger.Lazy

import javax.inject.Inject

class AnalyticsFactory @Inject constructor(
        private val favoriteAnalytics: Lazy<FavoriteAnalytics>,
        private val subscribeScreenAnalytics: Lazy<SubscribeAnalyticsImpl>,
        private val recommendedSellerAnalytics: Lazy<RecommendedSellerAnalytics>,
        private val mainPage: Lazy<MainPage>,
        private val carousel: Lazy<CarouselAnalytics>,
        private val advert: Lazy<AdvertAnalytics>,
        private val bundle: Lazy<Bundle>
) {

    /**
     * Each getter only calls get() on its wrapper. Some getters declare an explicit return type
     * and others infer it from the wrapper.
     */
    fun favoriteAnalytics() = favoriteAnalytics.get()

    fun mainAnalytics(): MainPage = mainPage.get()

    fun advertAnalytics() = advert.get()

    fun bundleAnalytics(): Bundle = bundle.get()

    fun carouselAnalytics() = carousel.get()

    fun subscribeScreenAnalytics() = subscribeScreenAnalytics.get()

    fun recommendedSellersAnalytics(): RecommendedSellerAnalytics = recommendedSellerAnalytics.get()
}
