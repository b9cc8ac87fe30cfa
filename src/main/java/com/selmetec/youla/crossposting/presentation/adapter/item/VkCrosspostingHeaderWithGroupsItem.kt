/*
 * Header row that shows a description beside a list of group icon URLs.
 */
package com.selmetec.youla.crossposting.presentation.adapter.item

import com.selmetec.youla.presentation.model.AdapterItem

data class VkCrosspostingHeaderWithGroupsItem(
    val description: String,
    val iconUrls: List<String>
) : AdapterItem {

    /**
     * Every instance of this type is the same row; contentsTheSame compares iconUrls element by
     * element and in order.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is VkCrosspostingHeaderWithGroupsItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item
}
