/*
 * Adapter item for one plan option with its prices, background drawable, and selection and
 * expansion flags. Identity is matched by stable id, while content equality covers every field, so
 * toggling selection or expansion changes content only.
 */
package com.selmetec.youla.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ViewType

data class VasPlanItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val price: String,
    val oldPrice: String? = null,
    @DrawableRes val backgroundRes: Int,
    val isSelected: Boolean = false,
    val isExpanded: Boolean = false,
    override val meta: VasPlanItemMeta
) : AdapterItem {

    /**
     * Computed once at construction from this item and the hash of id.
     */
    override val stableId: Long = ViewType.generateStableId(this@VasPlanItem, id.hashCode())

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is VasPlanItem
                && item.stableId == stableId
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
