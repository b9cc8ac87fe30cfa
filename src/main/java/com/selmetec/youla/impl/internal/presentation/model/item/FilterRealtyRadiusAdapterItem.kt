/*
 * Models a realty radius filter row with diffing hooks and a meta holding the current location.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Not a data class, so == below compares identity and contentsTheSame holds only for the very same
 * instance.
 */
class FilterRealtyRadiusAdapterItem(
    private val currentLocation: ExtendedLocation?,
    val title: String,
    val value: String,
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterRealtyRadiusAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterRealtyRadiusAdapterItem && this == item

    override fun shouldCompareContents(): Boolean = true

    /**
     * Rebuilt on every read.
     */
    override val meta: FilterRealtyRadiusItemMeta get() =
        FilterRealtyRadiusItemMeta(currentLocation)
}
