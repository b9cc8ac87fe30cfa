/*
 * Models a realty city filter row whose meta passes the current location on to whoever handles the
 * row.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterRealtyCityAdapterItem(
    private val currentLocation: ExtendedLocation?,
    val title: String,
    val value: String,
) : AdapterItem {

    /**
     * Any two instances count as one row, so text changes are diffed as content updates.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterRealtyCityAdapterItem

    /**
     * Equality includes the private location.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterRealtyCityAdapterItem && item == this

    override fun shouldCompareContents(): Boolean = true

    override val meta: FilterRealtyCityItemMeta get() = FilterRealtyCityItemMeta(currentLocation)
}
