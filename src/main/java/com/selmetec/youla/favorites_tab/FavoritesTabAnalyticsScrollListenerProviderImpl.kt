/*
 * Builds the scroll listener that reports favorites items as they are shown. The adapter is
 * wrapped for AnalyticsScrollDelegate, which also receives the layout manager and the injected
 * show handler.
 */
package com.selmetec.youla.favorites_tab

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.AdapterWrapper
import com.selmetec.youla.analitycs.AnalyticsScrollDelegate
import com.selmetec.youla.favorites.analytics.AnalyticsScrollListenerProvider
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import javax.inject.Inject

/** Реализация поставщика слушателей для аналитического скролла страницы избранного */
class FavoritesTabAnalyticsScrollListenerProviderImpl @Inject constructor(
    private val adShowHandler: FavoritesTabAnalyticsAdShowHandler
) : AnalyticsScrollListenerProvider {

    /**
     * Each call creates a new delegate. The adapter is wrapped with the AsyncListDiffer variant of
     * AdapterWrapper, matching the AsyncListDifferDelegationAdapter type passed in.
     */
    override fun getAnalyticsScrollDelegate(
        adapter: AsyncListDifferDelegationAdapter<AdapterItem>,
        layoutManager: LinearLayoutManager
    ): RecyclerView.OnScrollListener =
        AnalyticsScrollDelegate(AdapterWrapper.AsyncListDiffer(adapter), layoutManager, adShowHandler)
}
