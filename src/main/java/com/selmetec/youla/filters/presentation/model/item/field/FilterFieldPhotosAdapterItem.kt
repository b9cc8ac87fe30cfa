/*
 * Wraps a photos filter field as one list item, with a title and the nested photo items.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPhotosItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldPhotosAdapterItem(
    private val field: Field.Photos,
    val title: String,
    val photos: List<FilterFieldPhotoAdapterItem>
) : AdapterItem {

    override val meta: FilterFieldPhotosItemMeta get() =
        FilterFieldPhotosItemMeta(this.field)

    override fun shouldCompareContents(): Boolean = true

    /**
     * Equality compares photos element by element, so a change to any nested photo item, or to the
     * list length, changes this item's contents.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == (item as FilterFieldPhotosAdapterItem)

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldPhotosAdapterItem

}
