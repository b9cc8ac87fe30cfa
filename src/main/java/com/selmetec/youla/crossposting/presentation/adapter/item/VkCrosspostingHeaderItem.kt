/*
 * Single top header row holding a description and a drawable resource icon.
 */
package com.selmetec.youla.crossposting.presentation.adapter.item

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class VkCrosspostingHeaderItem(
    val description: String, @DrawableRes val icon: Int
) : AdapterItem {

    /**
     * Any other VkCrosspostingHeaderItem counts as the same row, so two of them can differ only in
     * content.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is VkCrosspostingHeaderItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item
}
