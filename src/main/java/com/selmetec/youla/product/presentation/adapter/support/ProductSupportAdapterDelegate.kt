/*
 * Builds support rows for the product screen. It claims ProductAdapterItem.Support items and
 * passes one UI event consumer into each ProductSupportViewHolder, so taps on any support row
 * reach the same event stream.
 */
package com.selmetec.youla.product.presentation.adapter.support

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

/**
 * Kept for the delegate's lifetime and shared by every holder this delegate creates.
 */
class ProductSupportAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Support, ProductSupportViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Support

    override fun onCreateViewHolder(parent: ViewGroup): ProductSupportViewHolder =
        ProductSupportViewHolder(
            uiEventConsumer = uiEventConsumer,
            view = parent.inflate(com.selmetec.youla.product.R.layout.product_item_support)
        )
}
