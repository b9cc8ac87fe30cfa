/*
 * Holds one category row for an adapter list; its flags are derived from the view settings and the
 * category's label.
 */
package com.selmetec.youla.categories.api.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.data.model.CategoryLabel
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.category.getCategoryLabel
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Элемент категории.
 */
data class CategoryItem(
    val settings: CategoryViewSettings,
    val category: Category,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val isSelected: Boolean,
    val withArrow: Boolean,
    @param:DrawableRes val backgroundRes: Int
) : AdapterItem {

    /**
     * Shown only when settings allow icons and the category's own iconUrl is non-empty, not this
     * item's iconUrl field.
     */
    val showCategoryIcon: Boolean
        get() = settings.showCategoryIcon && category.iconUrl.isNotEmpty()

    val isNew: Boolean
        get() = category.getCategoryLabel() === CategoryLabel.NEW

    val isPromo: Boolean
        get() = category.getCategoryLabel() === CategoryLabel.PROMO

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // обработка происходит в методе contentsTheSame.
        return item is CategoryItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data class equals compares all constructor fields, so a change such as isSelected counts
        // as new content.
        return item is CategoryItem && this == item
    }
}
