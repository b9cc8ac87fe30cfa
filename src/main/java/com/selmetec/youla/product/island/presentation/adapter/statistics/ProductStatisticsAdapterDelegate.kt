/*
 * Matches ProductStatisticsAdapterItem entries and builds their rows. The type check in
 * isForViewType decides which items this delegate owns, and onCreateViewHolder inflates the
 * statistics layout and passes the shared uiEventConsumer so each row can report taps on its
 * statistics view.
 */
package com.selmetec.youla.product.island.presentation.adapter.statistics

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductStatisticsAdapterItem
import io.reactivex.functions.Consumer

/**
 * AdapterDelegate that represents a product's statistics
 */
class ProductStatisticsAdapterDelegate(private val uiEventConsumer: Consumer<UIEvent>) :
    YListDelegate<ProductStatisticsAdapterItem, ProductStatisticsViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductStatisticsAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductStatisticsViewHolder {
        // Every new holder receives the same consumer instance.
        return ProductStatisticsViewHolder(uiEventConsumer, parent.inflate(R.layout.product_item_statistics))
    }
}
