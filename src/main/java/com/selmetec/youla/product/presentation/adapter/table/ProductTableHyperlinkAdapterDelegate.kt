/*
 * Creates hyperlink rows for the product table. It claims ProductAdapterItem.Table.Hyperlink items
 * and inflates the table layout. Each ProductTableHyperlinkViewHolder gets the UI event consumer,
 * so link taps are reported upward.
 */
package com.selmetec.youla.product.presentation.adapter.table

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductTableHyperlinkAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Table.Hyperlink, ProductTableHyperlinkViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Table.Hyperlink

    override fun onCreateViewHolder(parent: ViewGroup): ProductTableHyperlinkViewHolder =
        ProductTableHyperlinkViewHolder(
            uiEventConsumer = uiEventConsumer,
            view = parent.inflate(R.layout.product_item_table)
        )
}
