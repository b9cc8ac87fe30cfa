/*
 * Location row showing two lines of text, identified by type alone.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

class FilterLocationAdapterItem(
    val topTitle: String,
    val bottomTitle: String,
) : AdapterItem {
    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterLocationAdapterItem
    /**
     * This is an ordinary class, so equals would compare references; both titles are therefore
     * compared field by field instead.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterLocationAdapterItem && topTitle == item.topTitle && bottomTitle == item.bottomTitle
}
