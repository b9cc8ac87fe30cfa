/*
 * One category row: display flags, alpha, text colour, title and image url, plus meta with slug
 * and title.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.selmetec.youla.presentation.model.AdapterItem

data class CategoriesItem(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    @FloatRange(from = 0.0, to = 1.0) val alpha: Float,
    @ColorInt val textColor: Int,

    val title: String,
    val url: String,
    override val meta: CategoriesItemMeta,
) : AdapterItem {

    /**
     * Any other CategoriesItem counts as the same item, whatever its title or meta.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is CategoriesItem

    /**
     * Data-class equality compares every constructor field, meta included.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

}
