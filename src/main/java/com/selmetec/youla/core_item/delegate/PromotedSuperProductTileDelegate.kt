/*
 * Binds PromotedProductTileItem.Super entries in a RecyclerView list. The adapter picks this
 * delegate by item type, and onCreateViewHolder builds a PromotedSuperProductTileViewHolder wired
 * to the event processor. Recycle callbacks from the adapter are passed on to that holder. Every
 * holder created here pushes UI events into the same Processor given to the constructor, so its
 * subscribers see events from all of these tiles.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.PromotedProductTileItem
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.view_holder.PromotedSuperProductTileViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors

import org.reactivestreams.Processor

class PromotedSuperProductTileDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val yExecutors : YExecutors
) : YListDelegate<PromotedProductTileItem.Super, PromotedSuperProductTileViewHolder>() {

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // apply calls the holder hook only for its side effect and returns the superclass's
        // boolean unchanged, so the base delegate still makes the recycling decision.
        return super.onFailedToRecycleView(holder).apply {
            if (holder is PromotedSuperProductTileViewHolder) {
                holder.onFailedToRecycle()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Holders of other view types fail this check and get no callback here.
        if (holder is PromotedSuperProductTileViewHolder) {
            holder.onViewRecycled()
        }
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        // Only the item's runtime type decides; the list and position are ignored.
        return item is PromotedProductTileItem.Super
    }

    override fun onCreateViewHolder(parent: ViewGroup): PromotedSuperProductTileViewHolder {
        // Each holder gets its own listener objects, but they all wrap the one shared processor.
        val favoriteListener = FavoriteListener(processor)
        val productListener = ProductListener(processor)
        return PromotedSuperProductTileViewHolder(inflater,
                parent,
                processor,
                imageLoader,
                yExecutors,
                favoriteListener,
                productListener)
    }

}
