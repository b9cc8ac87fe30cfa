/*
 * Header row model: any two headers count as the same row, and contentsTheSame then compares
 * titles through data-class equality.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.header

import com.selmetec.youla.presentation.model.AdapterItem

internal data class CategoryGroupHeaderItem(
        val title: String
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem) = this == item

    override fun itemsTheSame(item: AdapterItem) = item is CategoryGroupHeaderItem
}
