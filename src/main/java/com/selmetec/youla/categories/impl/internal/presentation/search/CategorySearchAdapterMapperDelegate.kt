/*
 * Turns a category list into adapter rows for the search list. The rows are either one flat list
 * built by the mapper, or the list split into popular and other groups, each under a titled
 * header. Grouping is used only when the caller asks for it and both groups end up non-empty.
 * isRootCategories is passed through as the mapper's showIcon flag.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import androidx.annotation.StringRes
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapper
import com.selmetec.youla.categories.impl.internal.presentation.adapter.header.CategoryGroupHeaderItem
import com.selmetec.youla.categories.impl.internal.presentation.adapter.separator.CategoriesSeparatorAdapterItem
import com.selmetec.youla.categories.impl.internal.presentation.adapter.separator.CategorySeparatorItem
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem

class CategorySearchAdapterMapperDelegate(
    private val mapper: CategoryListToCategoryItemListMapper,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Adds three rows per header, always in this order: a categories separator, the header holding
     * the resolved string, and a category separator with its icon hidden.
     */
    private fun addGroupHeader(list: MutableList<AdapterItem>, @StringRes titleResId: Int) {
        list.add(CategoriesSeparatorAdapterItem())
        list.add(CategoryGroupHeaderItem(resourceProvider.getString(titleResId)))
        list.add(CategorySeparatorItem(showCategoryIcon = false))
    }

    /**
     * The first category is taken out before partitioning and mapped on its own above both groups.
     * The rest is split by isPopular. Example: [All, P1, O1, P2] gives All, the Popular header, P1
     * and P2, then the Others header and O1. If either group is empty, as with [All, P1, P2] or an
     * empty list, the whole original input, first item included, is mapped flat instead.
     */
    private fun mapGroupedByPopular(
        categories: List<Category>,
        titleType: Category.TitleType,
        isRootCategories: Boolean
    ): List<AdapterItem> {
        val list = categories.toMutableList()
        val category = list.removeFirstOrNull()
        val (popular, others) = list.partition { it.isPopular }
        if (popular.isNotEmpty() && others.isNotEmpty()) {
            val result = buildList<AdapterItem> {
                addAll(mapper.map(listOfNotNull(category), titleType))
                addGroupHeader(list = this, R.string.category_search_group_popular_title)
                addAll(
                    elements = mapper.mapWithSeparators(
                        categories = popular,
                        titleType = titleType,
                        showIcon = isRootCategories
                    )
                )
                addGroupHeader(list = this, R.string.category_search_group_others_title)
                addAll(
                    elements = mapper.mapWithSeparators(
                        categories = others,
                        titleType = titleType,
                        showIcon = isRootCategories
                    )
                )
            }
            return result
        } else {
            return mapper.mapWithSeparators(
                categories = categories,
                titleType = titleType,
                showIcon = isRootCategories
            )
        }
    }

    /**
     * Entry point. When groupByPopular is false the categories are mapped flat in their given
     * order, with no headers and no special first item.
     */
    fun map(
        categories: List<Category>,
        isRootCategories: Boolean,
        groupByPopular: Boolean,
        titleType: Category.TitleType
    ): List<AdapterItem> {
        return if (groupByPopular) {
            mapGroupedByPopular(categories, titleType, isRootCategories)
        } else mapper.mapWithSeparators(
            categories = categories,
            titleType = titleType,
            showIcon = isRootCategories
        )
    }
}
