/*
 * Models a filter section heading row holding only its title text.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

data class FilterSectionTitleAdapterItem(
    val title: String
) : AdapterItem {
    /**
     * Any two headings count as the same row; content compares the title.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterSectionTitleAdapterItem
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterSectionTitleAdapterItem && item == this
    override fun shouldCompareContents(): Boolean = true
}
