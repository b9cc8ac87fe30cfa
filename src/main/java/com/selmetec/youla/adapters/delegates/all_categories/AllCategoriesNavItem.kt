/*
 * A stateless list item that marks the navigation row. Every instance counts as the same item with
 * the same content, so a diff treats it as one unchanged row.
 */
package com.selmetec.youla.adapters.delegates.all_categories

import com.selmetec.youla.models.AdapterItem

class AllCategoriesNavItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is AllCategoriesNavItem
    }

    /**
     * There are no fields to compare, so content is always the same and a diff never asks for a
     * re-bind.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is AllCategoriesNavItem
    }

    /**
     * The class's hash is shared by all instances, which keeps hashCode consistent with equals,
     * where any two instances are equal.
     */
    override fun hashCode(): Int {
        return AllCategoriesNavItem::class.java.hashCode()
    }
}
