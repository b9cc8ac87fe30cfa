/*
 * Wraps a category together with its display settings and end-icon, color and background resources
 * as one list entry. Getters derive the values shown on screen from the category and settings.
 * Equality covers all six constructor values and backs the diff content check, while any two
 * CategoryItem instances count as the same item.
 */
package com.selmetec.youla.adapters.item.category

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

/**
 * Модель представляющая каталог в списке.
 */

class CategoryItem(val settings: CategoryViewSettings, // настройки отображения для каталога
                   val category: Category, // сам каталог со всеми настройками
                   val isShowEndIcon : Boolean,
                   @param:ColorRes val endIcon : Int,
                   @param:ColorRes val endIconColor : Int, // цвет иконки
                   @param:DrawableRes val background : Int
) : AdapterItem {

    val title: String
        get() = category.title ?: ""

    val isNew: Boolean
        get() = category.isNewLabel

    val iconUrl: String
        get() = category.iconUrl

    val isShowImage: Boolean
        get() = settings.showImage && category.iconUrl!!.isNotEmpty()

    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    override val stableId: Long
        get() = -1
    override fun shouldCompareContents(): Boolean = true
    /**
     * Contents are compared through equals below, so a change in settings, category or any
     * resource id marks the item as changed.
     */
    override fun contentsTheSame(item: AdapterItem) = item is CategoryItem && this == item
    /**
     * Because any CategoryItem matches any other, DiffUtil pairs them up and reports changes as
     * content updates rather than moves.
     */
    override fun itemsTheSame(item: AdapterItem) = item is CategoryItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem) return false

        if (settings != other.settings) return false
        if (category != other.category) return false
        if (isShowEndIcon != other.isShowEndIcon) return false
        if (endIcon != other.endIcon) return false
        if (endIconColor != other.endIconColor) return false
        if (background != other.background) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines the same fields as equals with a multiplier of 31, so equal items get
        // equal hashes.
        var result = settings.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (if (isShowEndIcon) 1 else 0)
        result = 31 * result + endIcon
        result = 31 * result + endIconColor
        result = 31 * result + background
        return result
    }

    override fun toString(): String {
        return "CategoryItem(settings=$settings, category=$category, isShowEndIcon=$isShowEndIcon, endIcon=$endIcon, endIconColor=$endIconColor, background=$background)"
    }
}
