/*
 * Immutable promo-block row holding an id, title, description and drawable. Rows with equal id
 * count as the same item. Content comparison uses data-class equality, so it checks all four
 * fields.
 */
package com.selmetec.youla.store.store_promo.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class StorePromoBlockItem(
    val id: Int,
    val title: String,
    val description: String,
    @DrawableRes val imageRes: Int
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StorePromoBlockItem && id == item.id

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StorePromoBlockItem && this == item
}
