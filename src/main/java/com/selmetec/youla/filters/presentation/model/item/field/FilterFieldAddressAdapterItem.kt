/*
 * Wraps an address filter field, its coordinates and display text as a list item. Items of this
 * class always count as the same item, and their contents match only when all constructor values
 * are equal, including the private field and coordinates.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldAddressItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldAddressAdapterItem(
    private val field: Field.Address,
    private val lat: Double,
    private val lng: Double,
    val title: String,
    val value: String,
    @ColorInt val titleTextColor: Int,
    @ColorInt val valueTextColor: Int
) : AdapterItem {

    /**
     * Built anew from field, lat and lng on each read.
     */
    override val meta: FilterFieldAddressItemMeta get() =
        FilterFieldAddressItemMeta(this.field, lat, lng)

    override fun shouldCompareContents(): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == (item as FilterFieldAddressAdapterItem)

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldAddressAdapterItem

}
