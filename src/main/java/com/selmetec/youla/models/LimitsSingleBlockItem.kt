/*
 * List row for a single selectable offer with an optional icon and prices. It exposes its
 * selection flag and metadata through the offer and selection interfaces.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.domain.LimitsItemHasOffert
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.presentation.model.AdapterItem

data class LimitsSingleBlockItem(
    val title: String,
    val message: String,
    val icon: String? = null,
    val price: String? = null,
    val oldPrice: String? = null,
    override val isSelected: Boolean = false,
    override val meta: LimitsItemMeta
) : AdapterItem, LimitsItemHasOffert, LimitsSelectedItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is LimitsSingleBlockItem

    /**
     * Data-class equality compares all seven properties. Meta is a plain class, so it is compared
     * by identity. Toggling isSelected or passing a new meta instance therefore counts as changed
     * content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
