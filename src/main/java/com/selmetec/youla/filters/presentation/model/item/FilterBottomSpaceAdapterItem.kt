/*
 * Empty spacer row with no state: any two instances count as the same item with equal contents.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

class FilterBottomSpaceAdapterItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterBottomSpaceAdapterItem
    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
