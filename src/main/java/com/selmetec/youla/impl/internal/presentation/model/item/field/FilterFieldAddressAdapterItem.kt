/*
 * Display data for an address filter field as a list item; the field and its coordinates are
 * private and reach callers only through meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldAddressItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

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
     * A getter, so each read builds a new meta object from the current values.
     */
    override val meta get() =
        FilterFieldAddressItemMeta(
            field = field,
            lat = lat,
            lng = lng
        )

    override fun itemsTheSame(item: AdapterItem) = item is FilterFieldAddressAdapterItem

    override fun shouldCompareContents() = true

    /**
     * Data-class equality also compares the private field and coordinates, so a moved point counts
     * as changed.
     */
    override fun contentsTheSame(item: AdapterItem) =
        itemsTheSame(item) && this == item
}
