/*
 * Declares a factory that builds a RecyclerView scroll listener from an async-diff delegation
 * adapter of AdapterItem and its LinearLayoutManager.
 */
package com.selmetec.youla.favorites.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

interface AnalyticsScrollListenerProvider {
    fun getAnalyticsScrollDelegate(
        adapter: AsyncListDifferDelegationAdapter<AdapterItem>, lm: LinearLayoutManager
    ): RecyclerView.OnScrollListener
}
