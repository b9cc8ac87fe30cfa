/*
 * Represents a whole carousel of popular categories as a single adapter entry. Its identity is the
 * id, while content equality compares the id, style, nested items and isAllCategoryLast through
 * data-class equality.
 */
package com.selmetec.youla.feed.popular_category.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class PopularCategoriesCarouselItem(val id: String,
                                         val style: Style,
                                         val items: List<AdapterItem>,
                                         val isAllCategoryLast: Boolean
) : AdapterItem {


    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Matches only another carousel with the same id, whatever its items or style are.
        return item is PopularCategoriesCarouselItem && id == item.id
    }

    /**
     * Style is either List or Grid, and Grid also carries a span count.
     */
    sealed interface Style {
        object List : Style
        data class Grid(val spanCount: Int) : Style
    }

    override val meta: AdapterItemMeta = Meta()

    class Meta : AdapterItemMeta
}
