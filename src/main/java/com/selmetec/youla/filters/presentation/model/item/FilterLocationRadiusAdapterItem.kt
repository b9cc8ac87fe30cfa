/*
 * Radius row holding a map-mode flag, the progress as a number and as display text, and whether a
 * location exists.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

data class FilterLocationRadiusAdapterItem(
    val isMapMode: Boolean,
    val currentProgressText: String,
    val currentProgress: Int,
    val hasLocation: Boolean,
) : AdapterItem {
    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterLocationRadiusAdapterItem
    /**
     * Any single field differing marks the contents changed, e.g. progress 5 vs 6 even when the
     * text is the same.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterLocationRadiusAdapterItem && this == item
}
