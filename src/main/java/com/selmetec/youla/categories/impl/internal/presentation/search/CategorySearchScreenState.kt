/*
 * Render state for SearchTabCategoryFragment. It holds the parent category, its list rows and a
 * mutable saved scroll position that the fragment reuses when it starts again.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.model.AdapterItem

data class CategorySearchScreenState(
    val parentCategory: Category,
    val items: List<AdapterItem>,
    var selectedPos: Int = RecyclerView.NO_POSITION
) {
    val title: String
        get() = parentCategory.title ?: ""

    /**
     * Example: a selectedPos of 7 with 5 items is rejected, so the list never scrolls past its
     * end.
     */
    fun hasAdapterPosition(adapter: CategorySearchAdapter): Boolean =
        selectedPos != RecyclerView.NO_POSITION && selectedPos < adapter.itemCount

    fun showSearchHeader(): Boolean = parentCategory.isFake
}
