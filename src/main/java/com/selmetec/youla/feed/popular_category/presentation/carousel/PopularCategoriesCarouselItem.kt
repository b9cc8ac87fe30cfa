/*
 * Models one carousel row: the id keys diffing, the style picks the nested layout, and items are
 * the nested adapter items.
 */
package com.selmetec.youla.feed.popular_category.presentation.carousel

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta

data class PopularCategoriesCarouselItem(
    val id: String,
    val style: Style,
    val items: List<AdapterItem>
) : AdapterItem {

    class Meta : AdapterItemMeta
    override val meta: AdapterItemMeta = Meta()

    /**
     * Relies on data-class equality, so a change to id, style or any nested item counts as changed
     * content; meta is not a constructor property and is left out.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is PopularCategoriesCarouselItem && id == item.id
    }

    /**
     * List describes a horizontal strip and Grid a fixed span count; the view holder turns each
     * into a layout manager and card width.
     */
    sealed interface Style {
        data class List(
            val visibleItems: Int,
            val nextItemPeekSize: Int
        ) : Style

        data class Grid(
            val spanCount: Int
        ) : Style
    }
}
