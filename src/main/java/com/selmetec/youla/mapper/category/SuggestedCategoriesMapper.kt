/*
 * Turns suggested categories into list items and keeps their input order. Each item's title comes
 * from the category's lastCategoryWithChilds and its subtitle from lastChildCategory. An item is
 * marked selected when its last child id equals that of currentCategory. Its ripple background is
 * chosen from the island flag and the item's position in the list.
 */
package com.selmetec.youla.mapper.category

import com.selmetec.youla.categories.api.presentation.model.CategoryItem
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.api.presentation.model.ViewType
import com.selmetec.youla.base.design.R
import com.selmetec.youla.data.model.category.Category

class SuggestedCategoriesMapper {

    fun mapToItems(
        categories: List<Category>,
        currentCategory: Category,
        useIslandBackground: Boolean
    ): List<CategoryItem> {
        // An empty input gives an empty list. The result is a mutable list even though the
        // declared type is read-only.
        return categories.mapIndexedTo(mutableListOf()) { index, category ->
            val title = category.lastCategoryWithChilds.title?.orEmpty().orEmpty()
            // A null title on either level becomes an empty string, so the item never receives
            // null text.
            val subTitle = category.lastChildCategory.title.orEmpty()
            // Only ids are compared. Several entries that share the same last child id would all
            // be selected.
            val isSelected = category.lastChildCategory.id == currentCategory.lastChildCategory.id
            CategoryItem(
                CategoryViewSettings.createSettings(ViewType.DEFAULT),
                category,
                title,
                subTitle,
                category.lastIconUrl,
                isSelected,
                false,
                when {
                    // Without the island background, every item gets the same ripple and position
                    // is ignored.
                    !useIslandBackground -> R.drawable.ripple_accent_ui_foreground
                    // The size check comes before the index checks, so a lone item at index 0 gets
                    // this drawable and not the first-item one. With three items, index 0 takes
                    // the next branch, index 1 falls to else, and index 2 takes the last-item
                    // branch.
                    categories.size == 1 -> com.selmetec.youla.core.R.drawable.ripple_r8_accent_on_ui_card
                    index == 0 -> com.selmetec.youla.core.R.drawable.ripple_rt8_accent_on_ui_card
                    index == categories.size - 1 -> com.selmetec.youla.core.R.drawable.ripple_rb8_accent_on_ui_card
                    else -> com.selmetec.youla.core.R.drawable.ripple_accent_on_ui_card
                }
            )
        }
    }
}
