/*
 * Holds a single button; it is not a data class, so equality comes from the superclass, while
 * itemsTheSame matches any other instance.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

class ProductButtonAdapterItem(
    val button: ProductIslandButton
) : ProductAdapterItem() {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ProductButtonAdapterItem
    }
}
