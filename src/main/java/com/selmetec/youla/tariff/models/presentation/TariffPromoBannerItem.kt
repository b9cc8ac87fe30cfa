/*
 * A promo banner row. As a data class, its equality covers all five constructor fields, including
 * the private link and the meta.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.AdapterItem

data class TariffPromoBannerItem(
        val title: String,
        val description: String,
        val detailedText: String,
        private val detailedLink: String,
        override val meta: TariffCreateItemMeta
) : AdapterItem {
    override val stableId: Long = -1L

    override fun shouldCompareContents(): Boolean = true
    /**
     * Any other banner row counts as the same item, whatever its fields hold.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffPromoBannerItem
    override fun contentsTheSame(item: AdapterItem): Boolean = (item is TariffPromoBannerItem) && this == item
}
