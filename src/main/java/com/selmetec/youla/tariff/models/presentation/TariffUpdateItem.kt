/*
 * A tariff update row. Both optional texts default to null.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.AdapterItem

data class TariffUpdateItem(
        val descriptions: List<String>,
        val title: String,
        val primaryButtonText: String,
        val accentButtonText: String? = null,
        val status: String? = null,
        override val meta: TariffUpdateItemMeta
) : AdapterItem {
    override val stableId: Long = -1L

    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffUpdateItem
    /**
     * Uses data-class equality over all six fields, meta included. A row of another class is never
     * equal.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
