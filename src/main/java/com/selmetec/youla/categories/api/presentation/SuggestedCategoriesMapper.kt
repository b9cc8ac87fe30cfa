/*
 * Turns suggested categories into CategoryItems relative to the current category, with optional
 * island backgrounds.
 */
package com.selmetec.youla.categories.api.presentation

import com.selmetec.youla.categories.api.presentation.model.CategoryItem
import com.selmetec.youla.data.model.category.Category

interface SuggestedCategoriesMapper {

    fun mapToItems(
            categories: List<Category>,
            currentCategory: Category,
            useIslandBackground: Boolean
    ): List<CategoryItem>

}
