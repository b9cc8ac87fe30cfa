/*
 * Creates and matches holders for product tiles in an adapter list. Any ProductTileItem is claimed
 * by this delegate. Each new holder gets its own favorite and product click listeners, and both
 * publish to the shared event processor.
 */
package com.selmetec.youla.feed.product.presentation

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class IslandProductTileDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
): YListDelegate<ProductTileItem, IslandProductTileViewHolder>() {
    /**
     * Only the item's type is checked; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductTileItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductTileViewHolder {
        return IslandProductTileViewHolder(
            parent = parent,
            processor = eventProcessor,
            imageLoader = imageLoader,
            favoriteListener = FavoriteListener(eventProcessor),
            productListener = ProductListener(eventProcessor)
        ).apply {
            // The inflated view's width is forced to fill the parent, and the params are
            // reassigned so the view picks up the change.
            val p = itemView.layoutParams
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams = p
        }
    }
}
