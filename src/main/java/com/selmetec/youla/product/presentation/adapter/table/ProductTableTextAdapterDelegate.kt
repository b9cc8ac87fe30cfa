/*
 * Creates plain text table rows. It claims ProductAdapterItem.Table.Text items and inflates
 * product_item_table into a ProductTableTextViewHolder. That holder takes no event consumer
 * because it sets no tap handlers.
 */
package com.selmetec.youla.product.presentation.adapter.table

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductTableTextAdapterDelegate : YListDelegate<ProductAdapterItem.Table.Text, ProductTableTextViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Table.Text

    override fun onCreateViewHolder(parent: ViewGroup): ProductTableTextViewHolder =
        ProductTableTextViewHolder(parent.inflate(R.layout.product_item_table))
}
