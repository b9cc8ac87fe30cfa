/*
 * Row that shows one CharSequence. As a data class, its contents match when the text compares
 * equal, and any two such rows count as the same item.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.AdapterItem

data class LimitsMultiOfferItem(
    val text: CharSequence
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is LimitsMultiOfferItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
