/*
 * Holds a button and a title for a product list; itemsTheSame matches any other
 * IslandProductSupportItem, whatever its fields.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class IslandProductSupportItem(
    val button: ProductIslandButton,
    val title: String
) : ProductAdapterItem() {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is IslandProductSupportItem
    }
}
