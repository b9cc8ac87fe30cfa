package com.selmetec.youla.presentation.adapters.header

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * A list header showing one line of text.
 */
data class HeaderAdapterItem(
    val text: String,
) : AdapterItem {

    /**
     * Any two headers count as the same item, so different text shows up as a content change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is HeaderAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
