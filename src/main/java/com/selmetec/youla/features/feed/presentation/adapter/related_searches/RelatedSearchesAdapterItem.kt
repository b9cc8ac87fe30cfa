/*
 * Feed list item that holds a list of search strings; its identity comes from a stable id computed
 * at construction, and its content equality comes from data class equals.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ViewType

data class RelatedSearchesAdapterItem(val searches: List<String>) : AdapterItem {
    private val stableId: Long = ViewType.generateStableId(this)
    override val meta: RelatedSearchesMeta = RelatedSearchesMeta()


    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data class equality compares only searches, because stableId and meta are body
        // properties.
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is RelatedSearchesAdapterItem && stableId == item.stableId
    }

    override fun shouldCompareContents() = true
}
