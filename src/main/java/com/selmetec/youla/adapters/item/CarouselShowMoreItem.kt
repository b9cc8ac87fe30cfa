/*
 * Represents a carousel "show more" list entry with a label and a background drawable. Any two
 * such entries count as the same item.
 */
package com.selmetec.youla.adapters.item

import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta

class CarouselShowMoreItem(
    val text: String,
    @DrawableRes val backgroundRes: Int
) : AdapterItem {
    /**
     * A new meta object is created for each item.
     */
    override val meta: AdapterItemMeta = CarouselShowMoreItemMeta()

    override fun itemsTheSame(item: AdapterItem): Boolean = item is CarouselShowMoreItem

    /**
     * Not a data class, so equals here is reference identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = equals(item)

    override fun shouldCompareContents(): Boolean = false
}
