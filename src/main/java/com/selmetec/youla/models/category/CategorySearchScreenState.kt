/*
 * Holds a parent category, its adapter items and a selected position, where -1 means no selection.
 */
package com.selmetec.youla.models.category

import com.selmetec.youla.adapters.category.CategoryAdapter
import com.selmetec.youla.presentation.model.YAdapterItem

data class CategorySearchScreenState(
        val parentCategory: Category,
        val data: List<YAdapterItem.Category>,
        var selectedPos: Int = -1) {

    val title: String
        get() = parentCategory.title ?: ""

    fun showSearchHeader(): Boolean = parentCategory.isFake

    /**
     * True only for a selection inside the adapter's current item count.
     */
    fun hasAdapterPosition(adapter: CategoryAdapter): Boolean =
            selectedPos != -1
            && selectedPos < adapter.itemCount
}
