/*
 * Claims Padding12 items for the product list and inflates the product_item_padding_12 layout for
 * them. The holder binds no data, so what shows is fixed by that layout alone.
 */
package com.selmetec.youla.product.presentation.adapter.padding12

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductPadding12AdapterDelegate : YListDelegate<ProductAdapterItem.Padding12, ProductPadding12ViewHolder>() {

    /**
     * Any Padding12 item matches, whatever its position.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Padding12

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding12ViewHolder =
        ProductPadding12ViewHolder(parent.inflate(R.layout.product_item_padding_12))

}
