package com.selmetec.youla.p2prate.presentation.options

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * A single choice in the options list. key identifies the option. isSelected drives the radio
 * button.
 */
data class RatingOptionsAdapterItem (
    val key: Int,
    val title: String,
    val isSelected: Boolean = false
) : AdapterItem {

    /**
     * Two option items count as the same item here when their keys match.
     */
    override fun itemsTheSame(item: AdapterItem) = item is RatingOptionsAdapterItem && item.key == key

    /**
     * Uses data-class equality, so any change in key, title or isSelected causes a rebind.
     */
    override fun contentsTheSame(item: AdapterItem) = this == item as? RatingOptionsAdapterItem
}
