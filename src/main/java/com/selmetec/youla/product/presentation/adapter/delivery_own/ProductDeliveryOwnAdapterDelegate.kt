/*
 * Selects the DeliveryOwn items of the product list and creates their view holders. It inflates
 * product_item_delivery_own and passes the shared event consumer to each holder, so switch and
 * link events from every such row reach the same Consumer.
 */
package com.selmetec.youla.product.presentation.adapter.delivery_own

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductDeliveryOwnAdapterDelegate(
        private val eventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.DeliveryOwn, ProductDeliveryOwnViewHolder>() {

    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<out AdapterItem>,
            position: Int
    ): Boolean {
        // The match is by type alone, and items and position are not consulted, so every
        // DeliveryOwn entry in the list goes through this delegate.
        return item is ProductAdapterItem.DeliveryOwn
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDeliveryOwnViewHolder {
        return parent
                .inflate(R.layout.product_item_delivery_own)
                .let { view ->
                    return@let ProductDeliveryOwnViewHolder(eventConsumer, view)
                }
    }

}
