/*
 * Holds the category search screen's content: the parent category, its list items and a mutable
 * selected position.
 */
package com.selmetec.youla.categories.presentation.model

import com.selmetec.youla.categories.presentation.adapter.CategoryAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.category.Category

data class CategorySearchScreenState(
        val parentCategory: Category,
        val items: List<AdapterItem>,
        var selectedPos: Int = -1
) {
    /**
     * A position of -1 means nothing is selected. For example, selectedPos 5 with 5 items gives
     * false.
     */
    fun hasAdapterPosition(adapter: CategoryAdapter) = selectedPos != -1 && selectedPos < adapter.itemCount

    /**
     * A null parent title yields an empty string.
     */
    fun getTitle(): String = parentCategory.title ?: ""
    fun showSearchHeader() = parentCategory.isFake
}
