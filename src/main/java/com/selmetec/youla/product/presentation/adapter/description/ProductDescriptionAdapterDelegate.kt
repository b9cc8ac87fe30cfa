/*
 * Selects the Description items of the product list and creates their view holders. It inflates
 * product_item_description and gives each holder the shared event consumer, which receives the
 * description's long-click events.
 */
package com.selmetec.youla.product.presentation.adapter.description

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductDescriptionAdapterDelegate(
        private val eventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.Description, ProductDescriptionViewHolder>() {

    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<out AdapterItem>,
            position: Int
    ): Boolean {
        // The match is by type alone, so every Description item in the list is routed here,
        // whatever its position.
        return item is ProductAdapterItem.Description
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDescriptionViewHolder {
        return parent
                .inflate(R.layout.product_item_description)
                .let { view ->
                    return@let ProductDescriptionViewHolder(eventConsumer, view)
                }
    }

}
