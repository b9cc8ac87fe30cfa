/*
 * Separator entry carrying the showCategoryIcon flag. All separators are the same item, and their
 * contents match when the flags are equal.
 */
package com.selmetec.youla.adapters.item.category

import com.selmetec.youla.models.AdapterItem

data class CategorySeparatorItem(val showCategoryIcon: Boolean) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is CategorySeparatorItem
    override fun contentsTheSame(item: AdapterItem) = this == item
}
