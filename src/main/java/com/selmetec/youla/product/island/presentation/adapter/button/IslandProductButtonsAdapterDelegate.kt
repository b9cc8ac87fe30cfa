/*
 * Turns each ProductButtonsAdapterItem into a two-button row, matching items by type alone. Each
 * new IslandProductButtonsViewHolder gets the delegate's consumer, so both buttons of every row
 * report to it.
 */
package com.selmetec.youla.product.island.presentation.adapter.button

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductButtonsAdapterItem
import io.reactivex.functions.Consumer

class IslandProductButtonsAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductButtonsAdapterItem, IslandProductButtonsViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ProductButtonsAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductButtonsViewHolder {
        // The inflated layout must contain the first_bc and second_bc views that the holder looks
        // up at construction.
        return IslandProductButtonsViewHolder(
            itemView = parent.inflate(R.layout.island_product_item_buttons),
            uiEventConsumer = uiEventConsumer
        )
    }
}
