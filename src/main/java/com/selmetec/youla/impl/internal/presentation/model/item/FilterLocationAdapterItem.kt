/*
 * Holds a top and a bottom title as one list entry; any two instances count as the same item.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

class FilterLocationAdapterItem(
    val topTitle: String,
    val bottomTitle: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterLocationAdapterItem

    /**
     * Written out by hand because this is a plain class without data-class equals, so both titles
     * are compared explicitly.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterLocationAdapterItem && topTitle == item.topTitle && bottomTitle == item.bottomTitle

    override fun shouldCompareContents(): Boolean = true
}
