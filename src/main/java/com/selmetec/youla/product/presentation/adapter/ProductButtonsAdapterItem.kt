/*
 * Holds two buttons; itemsTheSame matches any other two-button item, while data-class equality
 * compares both buttons.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductButtonsAdapterItem(
    val first: ProductIslandButton,
    val second: ProductIslandButton
) : ProductAdapterItem() {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ProductButtonsAdapterItem
    }
}
