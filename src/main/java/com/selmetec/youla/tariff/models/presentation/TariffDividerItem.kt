package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

class TariffDividerItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffDividerItem
    }

    /**
     * A divider has no contents, so any other divider counts as unchanged.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is TariffDividerItem
    }
}
