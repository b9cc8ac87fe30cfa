/*
 * Turns each ProductButtonAdapterItem into a single-button row. The delegate matches items by type
 * and gives each new IslandProductButtonViewHolder its own consumer, so clicks from every such row
 * reach that one consumer.
 */
package com.selmetec.youla.product.island.presentation.adapter.button

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductButtonAdapterItem
import io.reactivex.functions.Consumer

class IslandProductButtonAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductButtonAdapterItem, IslandProductButtonViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // The list and position play no part, so any ProductButtonAdapterItem is claimed here,
        // wherever it sits.
        return item is ProductButtonAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductButtonViewHolder {
        return IslandProductButtonViewHolder(
            itemView = parent.inflate(R.layout.island_product_item_button),
            uiEventConsumer = uiEventConsumer
        )
    }
}
