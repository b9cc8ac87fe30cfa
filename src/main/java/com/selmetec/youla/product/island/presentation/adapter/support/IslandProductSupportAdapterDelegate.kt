/*
 * Adapter delegate that claims support items and builds their view holders from the support
 * layout. It passes the shared UI event consumer into each holder it creates, so that taps on
 * support rows go back into the same event stream as the rest of the screen.
 */
package com.selmetec.youla.product.island.presentation.adapter.support

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.IslandProductSupportItem
import io.reactivex.functions.Consumer

class IslandProductSupportAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<IslandProductSupportItem, IslandProductSupportViewHolder>() {
    /**
     * Chooses the row only by the item's runtime type; position and the full list are not
     * consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        pos: Int
    ): Boolean =
        item is IslandProductSupportItem

    /**
     * Each new holder receives the same consumer instance given to the delegate's constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): IslandProductSupportViewHolder =
        IslandProductSupportViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.product_item_support)
        )
}
