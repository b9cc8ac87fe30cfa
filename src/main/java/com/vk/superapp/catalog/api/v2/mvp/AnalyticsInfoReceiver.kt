/*
 * Callbacks receive collected categories grouped by string key, collected track codes as a set,
 * and item clicks whose sectionInnerIndex may be null; initialize takes a RecyclerView.
 */
package com.vk.superapp.catalog.api.v2.mvp

import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.catalog.api.v2.adapter.CatalogItem

interface AnalyticsInfoReceiver {
    fun onCategoriesCollected(categories: Map<String, List<CatalogItem.Section.Category>>)
    fun onTrackCodesCollected(trackCodes: Set<String>)
    fun onItemClicked(trackCode: String, sectionInnerIndex: Int?, isMiniApp: Boolean)
    fun clearSnapshot()
    fun initialize(recyclerView: RecyclerView)
}
