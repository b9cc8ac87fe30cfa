/*
 * Holds one text string as a list entry; all label items count as the same item, and contents
 * match only when the texts are equal.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

data class FilterLabelAdapterItem(
    val text: String
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterLabelAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterLabelAdapterItem && this == item

    override fun shouldCompareContents(): Boolean = true
}
