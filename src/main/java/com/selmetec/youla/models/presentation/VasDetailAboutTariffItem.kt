/*
 * Adapter list item holding a product id, a tariff id and an alias, with identity decided by type
 * alone.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasDetailAboutTariffItem(
    val productId: String,
    val tariffId: String,
    val vasAlias: String
) : AdapterItem {
    /**
     * Identity ignores all three ids, so a new productId shows up as a content change rather than
     * a new item.
     */
    override fun itemsTheSame(item: com.selmetec.youla.presentation.model.AdapterItem): Boolean {
        return item is VasDetailAboutTariffItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
}
