package com.selmetec.youla.feed.popular_category.presentation.island.item_all

import android.view.ViewGroup
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryAllItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * The "all categories" card closing the island popular categories carousel. Every card gets the same fixed width, cardWidth, so the cards
 * line up in the carousel.
 */
class IslandPopularCategoryAllDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val cardWidth: Int
) : YListDelegate<PopularCategoryAllItem, IslandPopularCategoryAllViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is PopularCategoryAllItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandPopularCategoryAllViewHolder {
        val holder = IslandPopularCategoryAllViewHolder(parent, processor)
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
        return holder
    }
}
