/*
 * Immutable row model for one product, holding display-ready strings from the mapper next to the
 * raw price.
 */
package com.selmetec.youla.choose_product.adapter

import com.selmetec.youla.models.AdapterItem

data class ChooseProductItem(
        val id: String,
        val name: String,
        val picUrl: String,
        val priceText: String,
        val price: Long,
        val oldPrice: String,
        val discount: String,
        val promotionIconUrls: List<String>,
        val category: String,
        val subCategory: String,
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Rows match by id alone, so a changed name or price under the same id counts as a content
     * change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ChooseProductItem && id == item.id
    }
}
