/*
 * Supplies the product list with a view for header items: it claims any item that is a
 * ProductAdapterItem.Header and builds a ProductHeaderViewHolder over the inflated
 * product_item_header layout, which the holder then fills with the title.
 */
package com.selmetec.youla.product.presentation.adapter.header

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductHeaderAdapterDelegate : YListDelegate<ProductAdapterItem.Header, ProductHeaderViewHolder>() {

    /**
     * Only the item's type decides the match; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Header

    override fun onCreateViewHolder(parent: ViewGroup): ProductHeaderViewHolder =
        ProductHeaderViewHolder(parent.inflate(R.layout.product_item_header))

}
