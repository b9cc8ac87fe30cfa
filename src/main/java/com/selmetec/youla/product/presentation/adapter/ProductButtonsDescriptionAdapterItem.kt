/*
 * Holds a description string; any other instance counts as the same item, while data-class
 * equality compares descriptions.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductButtonsDescriptionAdapterItem(
    val description: String
) : ProductAdapterItem() {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ProductButtonsDescriptionAdapterItem
    }
}
