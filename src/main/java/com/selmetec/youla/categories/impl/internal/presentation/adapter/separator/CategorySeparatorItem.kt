/*
 * Separator model whose flag picks the start inset; any two separators are one row, differing in
 * contents only by that flag.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.separator

import com.selmetec.youla.presentation.model.AdapterItem

internal data class CategorySeparatorItem(
        val showCategoryIcon: Boolean
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem) = this == item

    override fun itemsTheSame(item: AdapterItem) = item is CategorySeparatorItem
}
