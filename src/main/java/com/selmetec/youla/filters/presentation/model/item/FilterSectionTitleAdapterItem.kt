/*
 * Section heading row in the filter list; all headings count as one item and differ in contents
 * only by title text.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

data class FilterSectionTitleAdapterItem(val title: String) : AdapterItem{
    override fun contentsTheSame(item: AdapterItem) = item is FilterSectionTitleAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem) = item is FilterSectionTitleAdapterItem

    override fun shouldCompareContents() = true
}
