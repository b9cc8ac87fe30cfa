/*
 * Routes Padding16 items to a view holder built from a layout shared from the core module, and
 * binds no data.
 */
package com.selmetec.youla.product.presentation.adapter.padding16

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding16AdapterDelegate : YListDelegate<ProductAdapterItem.Padding16, ProductPadding16ViewHolder>() {

    /**
     * Only the item's runtime type decides; the items list and position are never read.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.Padding16
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding16ViewHolder {
        // The layout comes from the core module's R, not the product module's R like the other
        // padding delegates here.
        return ProductPadding16ViewHolder(parent.inflate(R.layout.item_padding_16))
    }
}
