/*
 * Realty city filter row; as a data class, its equality covers currentLocation as well as title
 * and value.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.ExtendedLocation

data class FilterRealtyCityAdapterItem(
        private val currentLocation: ExtendedLocation?,
        val title: String,
        val value: String
) : AdapterItem {

    /**
     * A new meta is created on every read, always from the stored currentLocation.
     */
    override val meta get() = FilterRealtyCityItemMeta(currentLocation)

    override fun contentsTheSame(item: AdapterItem) = item is FilterRealtyCityAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem) = item is FilterRealtyCityAdapterItem

    override fun shouldCompareContents() = true
}
