/*
 * Registers the two-button row with the product list. It claims any ProductAdapterItem.Buttons and
 * inflates product_item_buttons for it. It passes the shared UIEvent consumer to each
 * ProductButtonsViewHolder, so both buttons report to the same receiver.
 */
package com.selmetec.youla.product.presentation.adapter.buttons

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductButtonsAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Buttons, ProductButtonsViewHolder>() {

    /**
     * Only the item's type decides. The items list and the position are unused.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ProductAdapterItem.Buttons

    override fun onCreateViewHolder(parent: ViewGroup): ProductButtonsViewHolder {
        return ProductButtonsViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.product_item_buttons)
        )
    }
}
