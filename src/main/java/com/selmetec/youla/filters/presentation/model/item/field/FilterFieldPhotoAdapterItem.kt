/*
 * Wraps one photo slot of a photos filter field as a list item, with its type and count captions
 * and the photo's URI string.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPhotoItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldPhotoAdapterItem(
    private val subField: Field.Photos.Photo,
    val typeTitle: String,
    val countTitle: String,
    val photoUri: String
) : AdapterItem {

    override val meta: FilterFieldPhotoItemMeta get() =
        FilterFieldPhotoItemMeta(subField)

    override fun shouldCompareContents(): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == (item as FilterFieldPhotoAdapterItem)

    /**
     * Any two photo items match here, whatever their subField or photoUri.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldPhotoAdapterItem

}
