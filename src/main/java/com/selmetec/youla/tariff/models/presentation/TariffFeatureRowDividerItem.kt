/*
 * Adapter divider row with no data; any two such dividers match as the same item, and
 * contentsTheSame reports equal for whatever item it gets.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

class TariffFeatureRowDividerItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffFeatureRowDividerItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }
}
