/*
 * Creates an IslandCarouselAnalytics bound to one carousel's differ-backed delegation adapter and
 * linear layout manager, both supplied by the caller.
 */
package com.selmetec.youla.feed.analitycs

import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

interface IslandCarouselAnalyticsFactory {

    fun createCarouselAnalytics(
            adapter: AsyncListDifferDelegationAdapter<AdapterItem>,
            layoutManager: LinearLayoutManager
    ): IslandCarouselAnalytics
}
