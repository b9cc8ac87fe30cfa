/*
 * Creates share rows for ProductAdapterItem.Share items. Every ProductShareViewHolder it builds
 * receives the same consumer, so taps on the share buttons reach whatever listens on
 * uiEventConsumer.
 */
package com.selmetec.youla.product.presentation.adapter.share

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

/**
 * All holders created by this delegate share this one consumer; it receives every share click
 * event they emit.
 */
class ProductShareAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Share, ProductShareViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) = item is ProductAdapterItem.Share

    /**
     * The consumer is passed ahead of the inflated view, matching the holder's constructor
     * parameter order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductShareViewHolder =
            ProductShareViewHolder(uiEventConsumer, parent.inflate(R.layout.product_item_share))

}
