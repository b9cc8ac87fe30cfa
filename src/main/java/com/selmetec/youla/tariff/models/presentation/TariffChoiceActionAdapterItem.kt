/*
 * Adapter row with a title, a description and an action meta; any two such rows count as the same
 * item.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

class TariffChoiceActionAdapterItem(
    val title: String,
    val description: String,
    override val meta: TariffChoiceActionItemMeta
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffChoiceActionAdapterItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // The class is not a data class and defines no equals here, so this is reference identity:
        // a rebuilt row with equal fields counts as changed.
        return this == item
    }
}
