/*
 * Adapter item for the "show more" tile at the end of a carousel.
 */
package com.selmetec.youla.presentation.adapters.carousel

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

class CarouselShowMoreItem(
    val text: String,
    @DrawableRes val backgroundRes: Int
) : AdapterItem {
    override val meta: AdapterItemMeta = CarouselShowMoreItemMeta()


    override fun shouldCompareContents(): Boolean = false

    /**
     * Any two show-more items count as the same entry, so a new instance replaces the old tile
     * rather than being inserted.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is CarouselShowMoreItem

    /**
     * This is not a data class, so == here compares identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item
}
