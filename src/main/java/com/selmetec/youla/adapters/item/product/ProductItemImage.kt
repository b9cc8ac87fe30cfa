/*
 * List entry holding one image URL; entries count as the same item when their URLs match.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem

data class ProductItemImage(
    val imageUrl: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ProductItemImage && this.imageUrl == item.imageUrl

    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item
}
