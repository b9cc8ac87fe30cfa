/*
 * Turns a list of categories into adapter items, one per category in the same order. All of them
 * are mapped by a single item mapper built from the view settings and the previously selected
 * category.
 */
package com.selmetec.youla.mapper.category

import com.selmetec.youla.adapters.item.category.CategoryViewSettings
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.category.Category

class CategoryListToCategoryItemListMapper(
        private val settings: CategoryViewSettings,
        private val previous: Category?
) {
    /**
     * Built once, so every item is compared against the same previous category.
     */
    private val itemMapper = CategoryToCategoryItemMapper(settings, previous)

    fun map(categories: List<Category>): List<AdapterItem> =
            categories.map { itemMapper.map(it) }
}
