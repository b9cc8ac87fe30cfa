/*
 * Holds the footer data for a safe deal, with optional icon, old price, button texts and dialog
 * data. Any two items of this type count as the same item. Their contents match only when every
 * field is equal, so a changed label or price marks them as different.
 */
package com.selmetec.youla.product.presentation.footer.items

import androidx.annotation.DrawableRes

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductFooterSafeDealItem(
    @DrawableRes val icon: Int? = null,
    val price: String,
    val oldPrice: String? = null,
    val label: String,
    val buttonClickSlug: String,
    val btnText: String? = null,
    val defaultBtnText: String? = null,
    val dialogData: SafeDealInfoDialogData? = null
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductFooterSafeDealItem
}
