/*
 * Matches promoted product tiles in the adapter list and builds their holders, which, unlike plain
 * tiles, also receive the executors. The delegate forwards the recycler's recycle callbacks to its
 * own holder type, so the holder can react when its view is recycled or fails to recycle.
 */
package com.selmetec.youla.feed.product.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class IslandPromotedProductTileDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val executors: YExecutors
) : YListDelegate<PromotedProductTileItem.Super, IslandPromotedProductTileViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is PromotedProductTileItem.Super

    /**
     * The base class decides the return value. The holder is only notified, and only when it is
     * this delegate's holder type.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val res = super.onFailedToRecycleView(holder)

        if (holder is IslandPromotedProductTileViewHolder) {
            holder.onFailedToRecycle()
        }

        return res
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Base recycling runs before the holder's own handling.
        super.onViewRecycled(holder)

        if (holder is IslandPromotedProductTileViewHolder) {
            holder.onViewRecycled()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandPromotedProductTileViewHolder {
        return IslandPromotedProductTileViewHolder(
            parent = parent,
            processor = eventProcessor,
            imageLoader = imageLoader,
            favoriteListener = FavoriteListener(eventProcessor),
            productListener = ProductListener(eventProcessor),
            executors = executors
        ).apply {
            // Each promoted tile is forced to fill the parent's width, and the params are
            // reassigned so the view applies it.
            val p = itemView.layoutParams
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams = p
        }
    }
}
