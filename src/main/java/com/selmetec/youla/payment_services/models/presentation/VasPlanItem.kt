/*
 * One plan row for an adapter: display text, prices, a background drawable, selection and
 * expansion flags, plus parcelable meta.
 */
package com.selmetec.youla.payment_services.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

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
     * Rows match when their ids match, so a change to any other field, such as isSelected, is
     * reported through contentsTheSame instead.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPlanItem && item.id == this.id

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
