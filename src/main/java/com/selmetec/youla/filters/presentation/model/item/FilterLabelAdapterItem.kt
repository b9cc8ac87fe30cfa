/*
 * Plain text label row, matched by type, with contents compared through its single text field.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

data class FilterLabelAdapterItem(
    val text: String,
) : AdapterItem {

    override fun shouldCompareContents(): Boolean = true

    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterLabelAdapterItem

    /**
     * Here equal means the same text, e.g. "Price" vs "Price" match, "Price" vs "Sort" do not.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterLabelAdapterItem && this == item

}
