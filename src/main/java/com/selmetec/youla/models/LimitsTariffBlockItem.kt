/*
 * Immutable adapter row for a tariff block, with a title, a subtitle, a description, an optional
 * icon, a selection flag and offer meta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.domain.LimitsItemHasOffert
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.presentation.model.AdapterItem

data class LimitsTariffBlockItem(
    val title: String,
    val subtitle: String,
    val description: String,
    val icon: String? = null,
    override val isSelected: Boolean = false,
    override val meta: LimitsItemMeta
) : AdapterItem, LimitsItemHasOffert, LimitsSelectedItem {

    /**
     * Items are matched by type only, so any two LimitsTariffBlockItem values count as one item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is LimitsTariffBlockItem
    }

    /**
     * Compares all constructor properties, so a change to isSelected alone makes the contents
     * differ.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
