/*
 * Routes ProductAdapterItem.Address items to address rows. isForViewType matches on type alone and
 * ignores the list and position. onCreateViewHolder inflates the address layout and hands it to
 * ProductAddressViewHolder along with the shared UI event consumer.
 */
package com.selmetec.youla.product.presentation.adapter.address

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAddressAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Address, ProductAddressViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductAdapterItem.Address

    override fun onCreateViewHolder(parent: ViewGroup): ProductAddressViewHolder {
        val view = parent.inflate(R.layout.product_item_address)
        // Every holder this delegate creates gets the same consumer instance, so all address taps
        // reach one stream.
        return ProductAddressViewHolder(uiEventConsumer, view)
    }
}
