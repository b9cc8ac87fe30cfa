/*
 * Adapter delegate for native ad-credit list items. It claims items of that type and creates view
 * holders by inflating the item layout. It hands the shared UI event consumer and image loader to
 * every holder it creates, and each holder later sends its bind and click events through that
 * consumer.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit.native_

import android.view.ViewGroup
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

class ProductAdCreditNativeAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider,
) : YListDelegate<ProductAdapterItem.AdCredit.Native, ProductAdCreditNativeViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        // Matches on item type alone; the list and position are not consulted.
        return item is ProductAdapterItem.AdCredit.Native
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductAdCreditNativeViewHolder {
        val view = parent.inflate(R.layout.product_item_ad_credit_native, false)
        // Every holder gets the same consumer and loader instances, so events from all native
        // ad-credit rows reach a single consumer.
        return ProductAdCreditNativeViewHolder(
            uiEventConsumer = uiEventConsumer,
            imageLoaderProvider = imageLoaderProvider,
            view = view,
        )
    }
}
