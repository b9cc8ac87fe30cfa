/*
 * One category card in the carousel.
 */
package com.selmetec.youla.feed.popular_category.presentation.item_category

import com.selmetec.youla.models.AdapterItem

/**
 * Элемент карусели популярных категорий
 * Используется в
 *
 * @see [PopularCategoryDelegate]
 */
data class PopularCategoryItem(
    val id: Int,
    val slug: String,
    val title: String,
    val imageUrl: String?
) : AdapterItem {

    /**
     * Identity is the id alone and content compares all four fields, so a changed title or image
     * updates the same card in place.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is PopularCategoryItem && id == item.id

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
