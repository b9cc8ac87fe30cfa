/*
 * Holds a category's title, subtitle and icon URL as one list entry; any two category items count
 * as the same item, and contents match only when all three fields are equal.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

data class FilterCategoryAdapterItem(
    val title: String,
    val subtitle: String,
    val iconUrl: String
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterCategoryAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterCategoryAdapterItem
}
