/*
 * Lets the product list adapter route AdCredit items to ProductAdCreditViewHolder. isForViewType
 * claims an item by its class alone, and onCreateViewHolder passes each new holder the event
 * consumer and image loader this delegate was built with.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAdCreditAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductAdapterItem.AdCredit, ProductAdCreditViewHolder>() {

    /**
     * Ignores the list and the position; only the item's class decides the match.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.AdCredit
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductAdCreditViewHolder {
        return ProductAdCreditViewHolder(uiEventConsumer, imageLoader, parent)
    }
}
