/*
 * List-row model for a switch block that also carries nested rows in options, besides texts, icon,
 * checked and enabled state and switch opacity.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffPackSwitchOptionsBlockItem(
        val title: String = "",
        val description: String = "",
        val bottomHint: String = "",
        val iconUrl: String = "",
        val isChecked: Boolean = false,
        val isEnabled: Boolean = true,
        val switchOpacity: Float = 1f,
        val options: List<AdapterItem> = emptyList(),
        override val meta: TariffPackSwitchBlockItemMeta
) : AdapterItem {

    /**
     * Data-class equality, so a change to any field, nested option or meta counts as changed
     * content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Identity is the feature slug in meta, so a toggled block keeps its identity.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffPackSwitchOptionsBlockItem && item.meta.featureData.slug == meta.featureData.slug
    }
}
