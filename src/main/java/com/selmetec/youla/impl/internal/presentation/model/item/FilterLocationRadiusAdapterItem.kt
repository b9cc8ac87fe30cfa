/*
 * Holds a map-mode flag, a progress value with its display text and a has-location flag; any two
 * such items count as the same item.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

data class FilterLocationRadiusAdapterItem(
    val isMapMode: Boolean,
    val currentProgressText: String,
    val currentProgress: Int,
    val hasLocation: Boolean
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterLocationRadiusAdapterItem

    /**
     * Data-class equality checks all four fields, so a change in progress alone makes contents
     * differ.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterLocationRadiusAdapterItem && this == item

    override fun shouldCompareContents(): Boolean = true
}
