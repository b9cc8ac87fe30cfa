/*
 * Stands for a spacer row in product lists whose instances are all interchangeable.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

class ProductPadding4AdapterItem : ProductAdapterItem() {
    /**
     * Hashes by class, so every instance hashes alike and stays consistent with equals below.
     */
    override fun hashCode(): Int =
            this::class.java.hashCode()

    /**
     * [ProductPadding4AdapterItem] is equal to [ProductPadding4AdapterItem].
     */
    override fun equals(other: Any?): Boolean =
            this === other || other is ProductPadding4AdapterItem

    /**
     * Any two spacer items count as the same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is ProductPadding4AdapterItem
}
