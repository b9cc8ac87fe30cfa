/*
 * Adapter entry for a single product image, identified by its URL; since the URL is its only
 * property, content equality matches identity.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductItemImage(
        val imageUrl: String
) : AdapterItem {

    @Deprecated("override contentsTheSame to true, when you don't need check contents", ReplaceWith(expression = "delete"))
    override fun shouldCompareContents() = super.shouldCompareContents()

    override fun itemsTheSame(item: AdapterItem) =
            item is ProductItemImage && imageUrl == item.imageUrl

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

}
