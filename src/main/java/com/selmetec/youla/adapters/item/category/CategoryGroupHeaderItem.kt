/*
 * Group header entry. Any two headers are the same item, and their contents match when the titles
 * are equal.
 */
package com.selmetec.youla.adapters.item.category

import com.selmetec.youla.models.AdapterItem

data class CategoryGroupHeaderItem(
    val title: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem) =  item is CategoryGroupHeaderItem
    override fun contentsTheSame(item: AdapterItem) = this == item
}
