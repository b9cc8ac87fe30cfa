/*
 * Builds an IslandCarouselAnalyticsImpl for a carousel's adapter and layout manager. Every
 * carousel created by one factory shares the single AdShowCarouselProductHandler passed to the
 * constructor, so meta updates from one carousel reach the handler used by all of them.
 */
package com.selmetec.youla.features.feed.domain.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalytics
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalyticsFactory
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class IslandCarouselAnalyticsFactoryImpl(private val carouselScrollHandler: AdShowCarouselProductHandler) : IslandCarouselAnalyticsFactory {

    override fun createCarouselAnalytics(
        adapter: AsyncListDifferDelegationAdapter<AdapterItem>,
        layoutManager: LinearLayoutManager
    ): IslandCarouselAnalytics = IslandCarouselAnalyticsImpl(adapter, layoutManager, carouselScrollHandler)
}
