/*
 * Maps suggested categories to CategoryItems. The title comes from lastCategoryWithChilds and the
 * subtitle from lastChildCategory. An item is marked selected when its last child id equals the
 * last child id of currentCategory. When useIslandBackground is set, the background drawable is
 * chosen by the item's position in the list.
 */
package com.selmetec.youla.categories.impl.internal.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper
import com.selmetec.youla.categories.api.presentation.model.CategoryItem
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.api.presentation.model.ViewType
import com.selmetec.youla.data.model.category.Category
import javax.inject.Inject

class SuggestedCategoriesMapperImpl @Inject constructor(): SuggestedCategoriesMapper {

    override fun mapToItems(
        categories: List<Category>,
        currentCategory: Category,
        useIslandBackground: Boolean
    ): List<CategoryItem> {
        return categories.mapIndexed { index, category ->
            val title = category.lastCategoryWithChilds.title.orEmpty()
            val subtitle = category.lastChildCategory.title.orEmpty()

            val isSelected = category.lastChildCategory.id == currentCategory.lastChildCategory.id

            // The size check runs before the index checks because a single item is both first and
            // last. With three items, indices 0, 1 and 2 get rt8, plain on-card and rb8. A single
            // item gets r8. Without island backgrounds, every item gets the foreground ripple.
            val background = when {
                !useIslandBackground -> R.drawable.ripple_accent_ui_foreground
                categories.size == 1 -> R.drawable.ripple_r8_accent_on_ui_card
                index == 0 -> R.drawable.ripple_rt8_accent_on_ui_card
                index == categories.size - 1 -> R.drawable.ripple_rb8_accent_on_ui_card
                else -> R.drawable.ripple_accent_on_ui_card
            }

            // Always uses DEFAULT settings and hides the arrow, whatever the caller passes in.
            CategoryItem(
                CategoryViewSettings.createSettings(ViewType.DEFAULT),
                category, title, subtitle,
                category.lastIconUrl, isSelected,
                false, background
            )
        }
    }
}
