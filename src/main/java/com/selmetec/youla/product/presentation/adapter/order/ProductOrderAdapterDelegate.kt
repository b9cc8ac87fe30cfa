/*
 * Claims order items for the product list and builds their holders from the product_item_order
 * layout. Each holder gets the UI-event consumer this delegate was given, so taps on the order
 * button reach that consumer.
 */
package com.selmetec.youla.product.presentation.adapter.order

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

/**
 * One consumer is shared by every holder this delegate creates.
 */
internal class ProductOrderAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Order, ProductOrderViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Order

    override fun onCreateViewHolder(parent: ViewGroup): ProductOrderViewHolder =
        ProductOrderViewHolder(uiEventConsumer, parent.inflate(R.layout.product_item_order))

}
