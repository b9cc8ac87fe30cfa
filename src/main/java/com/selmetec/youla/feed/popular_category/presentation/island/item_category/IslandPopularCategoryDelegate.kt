/*
 * Builds the holders for each category card of the island carousel and fixes each one's width
 * before RecyclerView lays it out. isForViewType matches the item by its class alone, and
 * onCreateViewHolder passes the holder both the processor and the image loader given to this
 * delegate.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.item_category

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * Cards of the island popular categories carousel. Every card gets the same fixed width, cardWidth, so the cards
 * line up in the carousel.
 */
class IslandPopularCategoryDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val cardWidth: Int
) : YListDelegate<PopularCategoryItem, IslandPopularCategoryViewHolder>() {

    /**
     * Only the item's type counts; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is PopularCategoryItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandPopularCategoryViewHolder {
        val holder = IslandPopularCategoryViewHolder(parent, processor, imageLoader)
        val itemView = holder.itemView
        // A newly built holder view may have no layout params yet; wrap-content params then stand
        // in, and only their width is changed.
        val layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The width is in pixels, as LayoutParams expects.
        layoutParams.width = cardWidth
        // Setting the params back is needed when they were just created, or the view would keep
        // none.
        itemView.layoutParams = layoutParams
        return holder
    }
}
