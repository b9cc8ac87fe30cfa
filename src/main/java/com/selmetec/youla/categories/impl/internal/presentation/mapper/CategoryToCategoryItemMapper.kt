/*
 * Builds a CategoryItem for a single category. The item is flagged as the same category when it
 * matches previousCategory; the match rule depends on whether previousCategory is fake and whether
 * it has a parent.
 */
package com.selmetec.youla.categories.impl.internal.presentation.mapper

import android.text.TextUtils
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.categories.api.presentation.model.CategoryItem
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.data.model.category.Category

class CategoryToCategoryItemMapper(
    private val settings: CategoryViewSettings,
    private val previousCategory: Category?
) {

    /**
     * A null previous category never matches. A fake previous with no parent matches any fake
     * category that also has no parent. A fake previous with a parent matches a fake category with
     * the same localParentId. Any other previous matches by id, either its own id or its
     * lastChildCategory's id.
     */
    private fun isSameCategory(category: Category, previousCategory: Category?): Boolean {
        if(previousCategory == null) {
            return false
        }
        if(previousCategory.isFake && !previousCategory.hasParent) {
            return category.isFake && !category.hasParent
        }
        if(previousCategory.isFake && previousCategory.hasParent) {
            return category.isFake && previousCategory.localParentId == category.localParentId
        }

        // TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(previousCategory.id, category.id) ||
                TextUtils.equals(previousCategory.lastChildCategory.id, category.id)
    }

    fun map(category: Category, titleType: Category.TitleType): CategoryItem {
        val isSameCategory = isSameCategory(category, previousCategory)
        // The subtitle is always empty here. Arrow visibility comes from the settings.
        return CategoryItem(
            settings,
            category, category.getTitle(titleType), "",
            category.iconUrl, isSameCategory, settings.showArrow,
            R.drawable.ripple_accent_ui_foreground)
    }
}
