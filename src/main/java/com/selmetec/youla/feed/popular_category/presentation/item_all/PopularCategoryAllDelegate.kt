/*
 * Supplies the list adapter with holders for the "All" action card: it claims every
 * PopularCategoryAllItem and gives each new holder the shared event processor and a fixed width.
 */
package com.selmetec.youla.feed.popular_category.presentation.item_all

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class PopularCategoryAllDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val cardWidth: Int
) : YListDelegate<PopularCategoryAllItem, PopularCategoryAllViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is PopularCategoryAllItem

    override fun onCreateViewHolder(parent: ViewGroup): PopularCategoryAllViewHolder {
        val holder = PopularCategoryAllViewHolder(parent, processor)
        val itemView = holder.itemView
        // Expects the inflated view to already carry layout params, since a null value makes this
        // cast throw; writing them back applies cardWidth.
        val layoutParams = itemView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
        return holder
    }
}
