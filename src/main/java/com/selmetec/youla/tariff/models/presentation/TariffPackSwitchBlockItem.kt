/*
 * Immutable list-row model for a tariff pack switch block: display texts, checked and enabled
 * state and switch opacity, with meta holding the paid feature data.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffPackSwitchBlockItem(
        val title: String = "",
        val iconUrl: String = "",
        val isChecked: Boolean = false,
        val description: String = "",
        val bottomHint: String = "",
        val price: String = "",
        val isEnabled: Boolean = true,
        val switchOpacity: Float = 1f,
        override val meta: TariffPackSwitchBlockItemMeta
) : AdapterItem {

    /**
     * Every other TariffPackSwitchBlockItem matches, whatever its fields, so two of these in one
     * list count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffPackSwitchBlockItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
