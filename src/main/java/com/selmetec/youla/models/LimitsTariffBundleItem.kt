/*
 * Immutable adapter row that groups nested rowItems under a title, with an optional message and
 * icon, a more-button label, a selection flag and offer meta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.domain.LimitsItemHasOffert
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.presentation.model.AdapterItem

data class LimitsTariffBundleItem(
    val title: String,
    val message: String? = null,
    val icon: String? = null,
    val rowItems: List<AdapterItem> = listOf(),
    val moreButtonText: String,
    override val isSelected: Boolean = false,
    override val meta: LimitsItemMeta
) : AdapterItem, LimitsItemHasOffert, LimitsSelectedItem {

    /**
     * Matches any LimitsTariffBundleItem, regardless of its fields.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is LimitsTariffBundleItem
    }

    /**
     * Data-class equality also compares rowItems as a list, element by element and in order, using
     * each element's own equals.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
