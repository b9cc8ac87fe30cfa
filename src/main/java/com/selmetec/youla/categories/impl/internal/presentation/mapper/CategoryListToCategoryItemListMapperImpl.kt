/*
 * Turns lists of categories into adapter items through one CategoryToCategoryItemMapper built from
 * the same settings and previous category. map returns one item per category. mapWithSeparators
 * places a CategorySeparatorItem between neighbouring items.
 */
package com.selmetec.youla.categories.impl.internal.presentation.mapper

import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapper
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.impl.internal.presentation.adapter.separator.CategorySeparatorItem
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.model.AdapterItem

class CategoryListToCategoryItemListMapperImpl(
    val settings: CategoryViewSettings,
    val previous: Category?
) : CategoryListToCategoryItemListMapper {

    /**
     * Both public methods share this mapper, so every item's same-category flag is checked against
     * the same previous category.
     */
    private val itemMapper = CategoryToCategoryItemMapper(settings, previous)

    private fun addItemsWithSeparators(items: MutableList<AdapterItem>, categories: List<Category>, titleType: Category.TitleType, showIcon: Boolean) {
        categories.forEachIndexed { index, category ->
            items += itemMapper.map(category, titleType)
            // A separator follows every item except the last. Three categories give five entries
            // (item, separator, item, separator, item). One category gives no separator, and an
            // empty list gives an empty result.
            if(index != categories.lastIndex) {
                items += CategorySeparatorItem(showIcon)
            }
        }
    }

    override fun map(categories: List<Category>, titleType: Category.TitleType): List<AdapterItem> {
        return categories.map { itemMapper.map(it, titleType) }
    }

    override fun mapWithSeparators(categories: List<Category>, titleType: Category.TitleType, showIcon: Boolean): List<AdapterItem> {
        return buildList {
            addItemsWithSeparators(this, categories, titleType, showIcon)
        }
    }
}
