/*
 * Routes Padding24 items to a view holder whose view comes from a product layout, with no data
 * binding.
 */
package com.selmetec.youla.product.presentation.adapter.padding24

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding24AdapterDelegate : YListDelegate<ProductAdapterItem.Padding24, ProductPadding24ViewHolder>() {

    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int
    ): Boolean {
        // Matches on type alone; the items list and position passed in are never read.
        return item is ProductAdapterItem.Padding24
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding24ViewHolder {
        // The layout resource comes from the product module's R.
        return ProductPadding24ViewHolder(parent.inflate(R.layout.product_item_padding_24))
    }
}
