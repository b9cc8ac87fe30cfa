/*
 * Wraps a status string as an adapter item that has empty meta and a stable id of -1.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class TariffOnboardingFeatureStatusItem(
    val status: String
) : AdapterItem {
    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    override val stableId: Long get() = -1L

    /**
     * Content sameness requires the same type and an equal status.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is TariffOnboardingFeatureStatusItem && this == item

    /**
     * Identity is by reference, so a rebuilt item with the same status is treated as a different
     * item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = this === item

    override fun shouldCompareContents(): Boolean = true
}
