/*
 * Display data for one photo slot of a photos filter field, holding the slot's type and count
 * titles and its image URI, and exposing the slot through meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPhotoItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldPhotoAdapterItem(
    private val subField: Field.Photos.Photo,
    val typeTitle: String,
    val countTitle: String,
    val photoUri: String
) : AdapterItem {
    override val meta get() =
        FilterFieldPhotoItemMeta(
            subField = subField
        )

    override fun itemsTheSame(item: AdapterItem) = item is FilterFieldPhotoAdapterItem

    override fun shouldCompareContents() = true

    /**
     * A new photoUri, or a change to either title or the slot, makes two photo items differ in
     * contents.
     */
    override fun contentsTheSame(item: AdapterItem) =
        itemsTheSame(item) && this == item
}
