/*
 * Realty address row with a title and display value, plus an optional current location exposed
 * only through meta.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.ExtendedLocation

data class FilterRealtyAddressAdapterItem(
    private val currentLocation: ExtendedLocation?,
    val title: String,
    val value: String,
) : AdapterItem {

    override fun shouldCompareContents(): Boolean = true

    /**
     * A new FilterRealtyAddressItemMeta wrapping the nullable location is built on each read.
     */
    override val meta: FilterRealtyAddressItemMeta
        get() = FilterRealtyAddressItemMeta(currentLocation)

    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterRealtyAddressAdapterItem

    /**
     * currentLocation is private but still part of data-class equality, so a different location
     * marks the contents changed even when title and value match, as far as ExtendedLocation's own
     * equals tells them apart.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterRealtyAddressAdapterItem && this == item

}
