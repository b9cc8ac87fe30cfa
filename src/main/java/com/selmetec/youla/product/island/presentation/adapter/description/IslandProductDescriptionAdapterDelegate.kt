/*
 * Supplies the list adapter with a delegate that claims product description items and builds their
 * view holders. The three constructor values are passed unchanged into each holder it creates, so
 * all description rows share one event consumer, one scroller delegate and one scroll callback.
 */
package com.selmetec.youla.product.island.presentation.adapter.description

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.IslandSmoothScrollerDelegate
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class IslandProductDescriptionAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val scrollerDelegate: IslandSmoothScrollerDelegate,
    private val startScrollCallback: (Int) -> Unit
) : YListDelegate<ProductAdapterItem.Description, IslandProductDescriptionViewHolder>() {

    /**
     * Matches on item type alone, so any Description item is taken at any position; items and
     * position are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.Description

    /**
     * The holder casts this inflated root to AnimatedExpandableTextView, so the layout's root view
     * must be of that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): IslandProductDescriptionViewHolder =
        IslandProductDescriptionViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.product_island_item_description),
            scrollerDelegate,
            startScrollCallback
        )
}
