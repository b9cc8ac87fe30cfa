/*
 * Models the single "all categories" list entry; identity, content and equality checks treat any
 * two instances as one item.
 */
package com.selmetec.youla.categories.api.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Элемент пункта "Все категории".
 */
class AllCategoriesNavItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // пункт один.
        return item is AllCategoriesNavItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // пункт один.
        return true
    }

    override fun equals(other: Any?): Boolean {
        // пункт один.
        return this === other || other is AllCategoriesNavItem
    }

    override fun hashCode(): Int {
        // Hashing the class gives every instance one hash, matching equals.
        return AllCategoriesNavItem::class.java.hashCode()
    }
}
