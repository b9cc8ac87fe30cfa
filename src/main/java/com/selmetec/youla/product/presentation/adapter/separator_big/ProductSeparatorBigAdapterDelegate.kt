/*
 * Uses the same delegate pattern for ProductAdapterItem.SeparatorBig. The type check picks out
 * those items, and onCreateViewHolder inflates product_item_separator_big into a
 * ProductSeparatorBigViewHolder with no binding code of its own.
 */
package com.selmetec.youla.product.presentation.adapter.separator_big

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSeparatorBigAdapterDelegate : YListDelegate<ProductAdapterItem.SeparatorBig, ProductSeparatorBigViewHolder>() {

    /**
     * The match looks only at the item's type; the list and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ProductAdapterItem.SeparatorBig

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductSeparatorBigViewHolder(parent.inflate(R.layout.product_item_separator_big))

}
