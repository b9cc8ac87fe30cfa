/*
 * Describes one tariff card in the limits list, with its text, nested row and popup items,
 * selection flag and meta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.domain.LimitsItemHasOffert
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.presentation.model.AdapterItem

data class LimitsTariffItem(
    val title: String,
    val status: String? = null,
    val message: String? = null,
    val badge: String? = null, // бейдж
    val rowItems: List<AdapterItem> = emptyList(),
    val popupItems: List<AdapterItem> = emptyList(),
    override val isSelected: Boolean = false,
    override val meta: LimitsItemMeta,
) : AdapterItem, LimitsItemHasOffert, LimitsSelectedItem {

    /**
     * Data class equality compares every constructor field, so any changed text, row, popup item,
     * selection or meta counts as different contents.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any tariff card matches any other, whatever its title or meta.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is LimitsTariffItem
}
