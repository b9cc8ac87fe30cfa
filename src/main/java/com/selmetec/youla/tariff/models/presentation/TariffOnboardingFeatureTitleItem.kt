/*
 * A list row that holds only a title string, and is identified by its instance and compared by its
 * title.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class TariffOnboardingFeatureTitleItem(val title: String) : AdapterItem {
    override val stableId: Long = -1L
    override val meta: AdapterItemMeta = ITEM_META_EMPTY

    override fun shouldCompareContents(): Boolean = true
    /**
     * Only the same instance counts as the same item, so two rows with equal titles are still
     * separate items.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item === this
    /**
     * Contents match when the titles are equal, through equals below. Meta and stableId are
     * constants and are never compared.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is TariffOnboardingFeatureTitleItem && this == item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffOnboardingFeatureTitleItem) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "TariffOnboardingFeatureTitleItem(title=$title)"
    }
}
