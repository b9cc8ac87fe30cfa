/*
 * Routes Padding8 items to a view holder whose view comes from a product layout, binding no data.
 */
package com.selmetec.youla.product.presentation.adapter.padding8

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding8AdapterDelegate : YListDelegate<ProductAdapterItem.Padding8, ProductPadding8ViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        // Matches by runtime type only; items and position go unused.
        return item is ProductAdapterItem.Padding8
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding8ViewHolder {
        // The layout resource comes from the product module's R.
        return ProductPadding8ViewHolder(parent.inflate(R.layout.product_item_padding_8))
    }
}
