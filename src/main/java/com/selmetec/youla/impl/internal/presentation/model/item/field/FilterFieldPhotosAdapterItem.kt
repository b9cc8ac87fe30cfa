/*
 * Display data for a photos filter field as a list item, grouping its title with a list of photo
 * items.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPhotosItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldPhotosAdapterItem(
    private val field: Field.Photos,
    val title: String,
    val photos: List<FilterFieldPhotoAdapterItem>
) : AdapterItem {
    override val meta get() = FilterFieldPhotosItemMeta(
        field = field
    )

    override fun itemsTheSame(item: AdapterItem) = item is FilterFieldPhotosAdapterItem

    /**
     * List equality compares the photo items in order, each by its own equality, so a change in
     * any single photo marks the whole group changed.
     */
    override fun contentsTheSame(item: AdapterItem) =
        itemsTheSame(item) && this == item

    override fun shouldCompareContents() = true
}
