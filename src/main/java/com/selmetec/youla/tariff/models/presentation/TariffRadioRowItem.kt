/*
 * Describes a tariff radio row as an adapter item, with extra data carried in its meta.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffRadioRowItem(
    val isSelected: Boolean,
    val title: String,
    val subtitle: String,
    val value: String,
    override val meta: TariffRadioRowItemMeta = TariffRadioRowItemMeta()
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffRadioRowItem
    }

    /**
     * Data-class equality covers every constructor field, so a change in isSelected or meta alone
     * counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
