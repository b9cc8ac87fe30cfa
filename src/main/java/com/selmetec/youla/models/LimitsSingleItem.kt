/*
 * Immutable adapter row with a title, a message, optional current and old prices, a selection flag
 * and offer meta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.domain.LimitsItemHasOffert
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.presentation.model.AdapterItem

data class LimitsSingleItem(
    val title: String,
    val message: String,
    val price: String? = null,
    val oldPrice: String? = null,
    override val isSelected: Boolean = false,
    override val meta: LimitsItemMeta
) : AdapterItem, LimitsItemHasOffert, LimitsSelectedItem {

    /**
     * True for any LimitsSingleItem, whatever its fields, so two such rows always count as the
     * same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is LimitsSingleItem
    }

    /**
     * Data-class equality returns true only when every constructor property matches, including
     * isSelected and meta.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
