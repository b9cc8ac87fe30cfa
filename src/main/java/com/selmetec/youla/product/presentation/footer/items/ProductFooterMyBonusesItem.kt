/*
 * Holds the footer data for the bonuses offer. Items count as the same item whenever both have
 * this type, and their contents match only when every field is equal.
 */
package com.selmetec.youla.product.presentation.footer.items

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductFooterMyBonusesItem(
    val price: String,
    val bonuses: String?,
    val label: String,
    val clickSlug: String
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductFooterMyBonusesItem
}
