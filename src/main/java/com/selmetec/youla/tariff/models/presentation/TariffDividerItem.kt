package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

class TariffDividerItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffDividerItem
    }

    /**
     * Identity comparison, so a freshly created divider counts as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
