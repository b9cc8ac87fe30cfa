/*
 * Models a realty address filter row that a list adapter can diff against its previous rows.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterRealtyAddressAdapterItem(
    private val currentLocation: ExtendedLocation?,
    val title: String,
    val value: String,
) : AdapterItem {

    /**
     * Any two instances match, so an edited title or value updates this row instead of replacing
     * it.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterRealtyAddressAdapterItem

    /**
     * Data-class equality also compares the private location.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterRealtyAddressAdapterItem && this == item

    override fun shouldCompareContents(): Boolean = true

    override val meta: FilterRealtyAddressItemMeta get() =
        FilterRealtyAddressItemMeta(currentLocation)
}
