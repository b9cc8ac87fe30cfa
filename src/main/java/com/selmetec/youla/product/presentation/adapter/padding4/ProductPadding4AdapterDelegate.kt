/*
 * Routes ProductPadding4AdapterItem to a view holder built from a product layout; this item is a
 * top-level type, not a nested ProductAdapterItem case.
 */
package com.selmetec.youla.product.presentation.adapter.padding4

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductPadding4AdapterItem

class ProductPadding4AdapterDelegate : YListDelegate<ProductPadding4AdapterItem, ProductPadding4ViewHolder>() {

    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int
    ): Boolean {
        // Decided by type alone; items and position are not read.
        return item is ProductPadding4AdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding4ViewHolder {
        // The layout resource comes from the product module's R.
        return ProductPadding4ViewHolder(parent.inflate(R.layout.product_item_padding_4))
    }
}
