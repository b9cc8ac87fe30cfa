/*
 * Routes Mt native-ad items of the product list to ProductAdNativeMtViewHolder. A match depends
 * only on the item's class, and each new holder gets this delegate's event consumer for reporting
 * binds, hides and clicks.
 */
package com.selmetec.youla.product.presentation.adapter.ad_native.mt

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAdNativeMtAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.AdNative.Mt, ProductAdNativeMtViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.AdNative.Mt

    override fun onCreateViewHolder(parent: ViewGroup): ProductAdNativeMtViewHolder {
        return ProductAdNativeMtViewHolder(uiEventConsumer, parent)
    }
}
