/*
 * Wraps a page's adapter items as a single adapter item that can also be read as a list, since
 * List calls are delegated to items.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffPageItem(
    val items: List<AdapterItem>,
    val hasCommonAction: Boolean
) : AdapterItem, List<AdapterItem> by items {
    /**
     * Any two pages match as the same item, so only contentsTheSame tells them apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffPageItem
    /**
     * Data class equality compares both items and hasCommonAction.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    @Suppress("OVERRIDE_DEPRECATION")
    @Deprecated("override contentsTheSame to true, when you don't need check contents", ReplaceWith("delete"))
    override fun shouldCompareContents(): Boolean {
        return super.shouldCompareContents()
    }
}
