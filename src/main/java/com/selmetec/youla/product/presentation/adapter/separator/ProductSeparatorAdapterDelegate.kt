/*
 * Lets the product list render ProductAdapterItem.Separator entries. isForViewType claims those
 * items, and onCreateViewHolder inflates product_item_separator into a ProductSeparatorViewHolder
 * that does no data binding of its own.
 */
package com.selmetec.youla.product.presentation.adapter.separator

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSeparatorAdapterDelegate : YListDelegate<ProductAdapterItem.Separator, ProductSeparatorViewHolder>() {

    /**
     * Only the item's runtime type decides the match; the surrounding list and the position are
     * ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ProductAdapterItem.Separator

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductSeparatorViewHolder(parent.inflate(R.layout.product_item_separator))

}
