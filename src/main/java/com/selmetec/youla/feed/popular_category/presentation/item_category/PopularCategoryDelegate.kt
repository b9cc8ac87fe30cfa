/*
 * Supplies the list adapter with holders for category cards: it claims every PopularCategoryItem
 * and builds each holder with the shared event processor, the image loader and a fixed card width.
 */
package com.selmetec.youla.feed.popular_category.presentation.item_category

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class PopularCategoryDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider,
    private val cardWidth: Int
) : YListDelegate<PopularCategoryItem, PopularCategoryViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is PopularCategoryItem

    override fun onCreateViewHolder(parent: ViewGroup): PopularCategoryViewHolder {
        val holder = PopularCategoryViewHolder(parent, processor, imageLoaderProvider)
        val itemView = holder.itemView
        // Same width override as the "All" card: the cast expects layout params set by inflation,
        // and reassigning them applies cardWidth.
        val layoutParams = itemView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
        return holder
    }
}
