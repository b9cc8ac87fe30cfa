/*
 * Category row holding a title, subtitle and icon URL, matched to any other category row by type
 * alone.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

data class FilterCategoryAdapterItem(
    val title: String,
    val subtitle: String,
    val iconUrl: String,
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterCategoryAdapterItem
    /**
     * Contents match only when all three strings are equal under data-class equality.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterCategoryAdapterItem && this == item
}
