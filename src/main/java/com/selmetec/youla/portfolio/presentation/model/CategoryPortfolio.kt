/*
 * Wraps a Category as an adapter row, reading its SEARCH title and icon URL on each access.
 */
package com.selmetec.youla.portfolio.presentation.model

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.model.AdapterItem

data class CategoryPortfolio(val category: Category) : AdapterItem {

    val title: String get() = category.getTitle(Category.TitleType.SEARCH)
    val icon: String get() = category.iconUrl

    /**
     * Any two CategoryPortfolio rows count as the same item, and contentsTheSame's equality on
     * category tells them apart.
     */
    override fun itemsTheSame(item: AdapterItem) = item is CategoryPortfolio
    override fun contentsTheSame(item: AdapterItem) = this == item
}
