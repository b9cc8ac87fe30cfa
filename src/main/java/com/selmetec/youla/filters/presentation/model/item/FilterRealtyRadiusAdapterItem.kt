/*
 * Realty radius filter row; its meta is rebuilt from currentLocation on each read.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.ExtendedLocation

class FilterRealtyRadiusAdapterItem(
        private val currentLocation: ExtendedLocation?,
        val title: String,
        val value: String
) : AdapterItem {

    override val meta
        get() = FilterRealtyRadiusItemMeta(currentLocation)

    /**
     * Not a data class, so == is identity: only the same instance has matching contents, and a
     * rebuilt row counts as changed.
     */
    override fun contentsTheSame(item: AdapterItem) = item is FilterRealtyRadiusAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem) = item is FilterRealtyRadiusAdapterItem

    override fun shouldCompareContents() = true
}
