/*
 * Plugs the native ad row into the product list. The delegate claims only items of type
 * ProductAdapterItem.AdNative.Am and inflates product_item_ad_native_am for them. It passes the
 * shared UI event consumer to each new view holder, which fills the ad and reports each bind
 * through it.
 */
package com.selmetec.youla.product.presentation.adapter.ad_native.am

import android.view.ViewGroup
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

class ProductAdNativeAmAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.AdNative.Am, ProductAdNativeAmViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.AdNative.Am
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductAdNativeAmViewHolder {
        // The inflated root must be a UnifiedNativeAdView, because the view holder casts the whole
        // view to one.
        val view = parent.inflate(R.layout.product_item_ad_native_am)

        return ProductAdNativeAmViewHolder(uiEventConsumer, view)
    }
}
