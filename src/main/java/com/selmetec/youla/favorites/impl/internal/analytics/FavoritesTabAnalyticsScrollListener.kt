/*
 * Supplies the scroll listener that reports product impressions in the favorites list, pairing the
 * list adapter and the layout manager with FavoritesTabAnalyticsAdShowHandler.
 */
package com.selmetec.youla.favorites.impl.internal.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import javax.inject.Inject

internal class FavoritesTabAnalyticsScrollListener @Inject constructor(
    private val analyticsAdShowHandler: FavoritesTabAnalyticsAdShowHandler
) {
    fun getAnalyticsScrollDelegate(
        adapter: AsyncListDifferDelegationAdapter<AdapterItem>,
        lm: LinearLayoutManager
    ): RecyclerView.OnScrollListener {
        // Each call builds a new delegate, with the adapter wrapped in
        // AdapterWrapper.AsyncListDiffer. The returned listener only has an effect once the caller
        // adds it to the RecyclerView.
        return AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter),
            lm,
            analyticsAdShowHandler
        )
    }
}
