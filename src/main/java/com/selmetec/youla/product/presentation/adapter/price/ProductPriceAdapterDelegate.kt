/*
 * Provides the price row of the product list. The delegate takes ProductAdapterItem.Price items
 * and builds each holder from the product_item_price layout, giving it the event consumer that the
 * statistics button reports to.
 */
package com.selmetec.youla.product.presentation.adapter.price

import android.view.ViewGroup

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

import io.reactivex.functions.Consumer

internal class ProductPriceAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Price, ProductPriceViewHolder>() {

    /**
     * The match depends only on the item's type; the list and position are not used.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.Price

    override fun onCreateViewHolder(parent: ViewGroup): ProductPriceViewHolder {
        val view = parent.inflate(R.layout.product_item_price)
        return ProductPriceViewHolder(uiEventConsumer, view)
    }
}
