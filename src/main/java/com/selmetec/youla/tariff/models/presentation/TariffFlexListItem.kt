/*
 * Groups pack rows into one adapter item; any two flex lists count as the same item.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffFlexListItem(
    val items: List<TariffPackRowItem>,
    val isInactive: Boolean = false
): AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data-class equality, so a change to any row or to isInactive makes the contents differ.
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffFlexListItem
    }
}
