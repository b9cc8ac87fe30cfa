/*
 * Two labelled segment options with a selectedIndex, as an adapter item whose meta holds tariff
 * ids.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffSegmentControlItem(
    val nowText: String,
    val nextTimeText: String,
    val selectedIndex: Int,
    override val meta: TariffSegmentControlItemMeta
) : AdapterItem {
    /**
     * Identity is by type alone, and no field affects it.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffSegmentControlItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
