/*
 * Turns a list of categories into adapter items, with or without separators.
 */
package com.selmetec.youla.categories.api.presentation

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.model.AdapterItem

interface CategoryListToCategoryItemListMapper {

    fun map(categories: List<Category>, titleType: Category.TitleType): List<AdapterItem>

    /**
     * Adds separator items and lets the caller decide whether icons are shown.
     */
    fun mapWithSeparators(
        categories: List<Category>,
        titleType: Category.TitleType,
        showIcon: Boolean
    ): List<AdapterItem>

}
