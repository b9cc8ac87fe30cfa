/*
 * Turns a category list into adapter items, either as one flat list with separators or grouped. In
 * grouped mode the first category stays on top and the rest are split into a popular section and
 * an others section, each opened by a separator, a string-resource header and a header separator.
 */
package com.selmetec.youla.mapper

import androidx.annotation.StringRes
import com.selmetec.youla.adapters.item.category.CategoryGroupHeaderItem
import com.selmetec.youla.adapters.item.category.CategorySeparatorItem
import com.selmetec.youla.categories.presentation.model.CategoriesSeparatorAdapterItem
import com.selmetec.youla.core.R
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.utils.ResourceProvider

class CategoryAdapterMapperDelegate(
        private val mapper: CategoryListToCategoryItemListMapper,
        private val resourceProvider: ResourceProvider
) {

    /**
     * Appends the three items that open a group section, in this order.
     */
    private fun MutableList<AdapterItem>.appendGroupSection(@StringRes titleResId: Int) {
        add(CategoriesSeparatorAdapterItem())
        add(CategoryGroupHeaderItem(resourceProvider.getString(titleResId)))
        add(CategorySeparatorItem(false))
    }

    private fun mapGroupedByPopular(
            categories: List<Category>,
            titleType: Category.TitleType,
            isRootCategories: Boolean,
    ): List<AdapterItem> {
        // The first category is kept on top, the rest is split into popular and others
        val (popular, others) = categories
                .drop(1)
                .partition { it.isPopular }

        // Grouping needs both sections. With fewer than three categories, or when the remaining
        // ones are all popular or none are, the whole list is mapped flat, first item included.
        // Example: [A, B popular, C] groups into A, popular B, others C; [A, B popular] falls back
        // to a flat list.
        if (popular.isEmpty() || others.isEmpty()) return mapper.mapWithSeparators(categories, titleType, isRootCategories)

        return mutableListOf<AdapterItem>().apply {
            // The top category is mapped with plain map, not mapWithSeparators, before any section
            // header.
            addAll(mapper.map(categories.take(1), titleType))
            appendGroupSection(R.string.category_search_group_popular_title)
            addAll(mapper.mapWithSeparators(popular, titleType, isRootCategories))
            appendGroupSection(R.string.category_search_group_others_title)
            addAll(mapper.mapWithSeparators(others, titleType, isRootCategories))
        }
    }

    /**
     * groupByPopular picks the grouped layout; otherwise the list goes straight to
     * mapWithSeparators.
     */
    fun map(categories: List<Category>, isRootCategories: Boolean, groupByPopular: Boolean, titleType: Category.TitleType): List<AdapterItem> {
        return if (groupByPopular) {
            mapGroupedByPopular(categories, titleType, isRootCategories)
        } else {
            mapper.mapWithSeparators(categories, titleType, isRootCategories)
        }
    }
}
