/*
 * Registers the foreign-delivery row with the product list. It claims any
 * ProductAdapterItem.DeliveryForeign and inflates product_item_delivery_foreign for it. It passes
 * the shared UIEvent consumer into each ProductDeliveryForeignViewHolder, so row taps and link
 * taps reach one receiver.
 */
package com.selmetec.youla.product.presentation.adapter.delivery_foreign

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductDeliveryForeignAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.DeliveryForeign, ProductDeliveryForeignViewHolder>() {

    /**
     * Matching uses the item's type only. The items list and the position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ProductAdapterItem.DeliveryForeign

    override fun onCreateViewHolder(parent: ViewGroup): ProductDeliveryForeignViewHolder {
        return ProductDeliveryForeignViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.product_item_delivery_foreign)
        )
    }
}
