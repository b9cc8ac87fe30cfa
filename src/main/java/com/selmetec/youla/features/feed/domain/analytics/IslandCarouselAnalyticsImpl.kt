/*
 * Runs scroll-driven analytics for one carousel. A single AnalyticsScrollDelegate wraps the
 * adapter's async list differ, the layout manager and the shared handler. Scroll callbacks reach
 * that delegate either directly or through a listener, and carousel meta goes straight to the
 * handler.
 */
package com.selmetec.youla.features.feed.domain.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.features.feed.domain.analytics.event.AdShowCarouselProduct
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.feed.analitycs.IslandCarouselAnalytics
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class IslandCarouselAnalyticsImpl(
    adapter: AsyncListDifferDelegationAdapter<AdapterItem>,
    layoutManager: LinearLayoutManager,
    private val carouselScrollHandler: AdShowCarouselProductHandler
) : IslandCarouselAnalytics {
    private val scrollDelegate: AnalyticsScrollDelegate<AdShowCarouselProduct> =
        AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter),
            layoutManager,
            carouselScrollHandler
        )

    /**
     * Each read builds a new AnalyticsScrollListener around the same delegate, so read it once and
     * keep the instance if it must later be removed from the RecyclerView.
     */
    override val scrollListener: RecyclerView.OnScrollListener get() =
        AnalyticsScrollListener(listOf(scrollDelegate))

    override fun onScroll(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        scrollDelegate.onScrolled(recyclerView, dx, dy)
    }

    override fun updateMeta(
        carouselMeta: CarouselMeta
    ) {
        carouselScrollHandler.updateMeta(carouselMeta)
    }
}
