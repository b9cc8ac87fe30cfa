/*
 * Routes ProductAdapterItem.AutoRenewal items to the auto-renewal switch row, matching on type
 * only. Each created holder gets the inflated auto-renewal layout and the shared consumer, which
 * receives the row's switch and link events.
 */
package com.selmetec.youla.product.presentation.adapter.auto_renewal

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAutoRenewalAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.AutoRenewal, ProductAutoRenewalViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductAdapterItem.AutoRenewal

    override fun onCreateViewHolder(parent: ViewGroup): ProductAutoRenewalViewHolder {
        val view = parent.inflate(R.layout.product_item_auto_renewal)
        // No per-item state is passed here; the holder learns the checked state only in bind.
        return ProductAutoRenewalViewHolder(uiEventConsumer, view)
    }
}
