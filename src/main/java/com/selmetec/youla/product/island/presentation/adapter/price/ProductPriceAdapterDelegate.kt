/*
 * Connects price list items to their view holder. isForViewType accepts any
 * ProductPriceAdapterItem. onCreateViewHolder inflates the price layout into a
 * ProductPriceViewHolder that receives the delegate's UI event consumer.
 */
package com.selmetec.youla.product.island.presentation.adapter.price

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductPriceAdapterItem
import io.reactivex.functions.Consumer

class ProductPriceAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductPriceAdapterItem, ProductPriceViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ProductPriceAdapterItem
    }

    /**
     * Every holder created here gets the same consumer, so button clicks from all price rows reach
     * one event stream.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductPriceViewHolder {
        return ProductPriceViewHolder(
            uiEventConsumer = uiEventConsumer,
            view = parent.inflate(R.layout.product_island_item_price)
        )
    }
}
