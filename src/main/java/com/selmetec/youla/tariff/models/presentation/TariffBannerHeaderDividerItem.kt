/*
 * Adapter item for a divider with no data: any two instances count as the same item with equal
 * contents.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.AdapterItem

class TariffBannerHeaderDividerItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffBannerHeaderDividerItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
