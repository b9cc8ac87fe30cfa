/*
 * An adapter item for the tariff header, holding a title, a status with its color, cost texts,
 * optional expiry texts and the tariff meta.
 */
package com.selmetec.youla.models

import androidx.annotation.ColorInt

data class TariffHeaderItem(
        val title: String,
        val status: String,
        val costTitle: String,
        val costValue: String,
        val expiredTitle: String? = null,
        val expiredValue: String? = null,
        @ColorInt val statusColor: Int,
        override val meta: TariffAdapterItemMeta
) : AdapterItem {

    override val stableId: Long get() = NO_STABLE_ID
    override fun shouldCompareContents(): Boolean = true
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    /**
     * All header items share NO_STABLE_ID, so any two count as the same item, and data-class
     * equality then decides whether their contents changed.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffHeaderItem && item.stableId == stableId
}
