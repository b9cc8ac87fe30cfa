/*
 * Registers the single-button row with the product list. It claims any ProductAdapterItem.Button
 * and inflates product_item_button for it. It hands each new ProductButtonViewHolder the shared
 * UIEvent consumer, so clicks from every such row reach one receiver.
 */
package com.selmetec.youla.product.presentation.adapter.button

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductButtonAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Button, ProductButtonViewHolder>() {

    /**
     * Matching uses the item's type alone. The items list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ProductAdapterItem.Button

    override fun onCreateViewHolder(parent: ViewGroup): ProductButtonViewHolder {
        return ProductButtonViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.product_item_button)
        )
    }
}
