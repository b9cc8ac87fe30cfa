/*
 * Separator row with no fields. Every separator matches any other by type, but contents match only
 * for the very same instance, so a newly built separator always compares as changed.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

class FilterItemSeparatorAdapterItem : AdapterItem {
    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterItemSeparatorAdapterItem
    override fun contentsTheSame(item: AdapterItem): Boolean = item === this
}
