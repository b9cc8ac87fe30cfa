/*
 * Routes PromotedProductTileItem.Super entries of a delegated list adapter to
 * PromotedSuperProductTileViewHolder and forwards recycling callbacks to it. Each new holder
 * receives the shared inflater, processor, image loader and yExecutors, plus a new
 * FavoriteListener and a new ProductListener that both wrap the same processor. When RecyclerView
 * recycles a holder or cannot recycle one, the matching holder method runs.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.presentation.adapters.product.viewholder.PromotedSuperProductTileViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class PromotedSuperProductTileDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val yExecutors: YExecutors
) : YListDelegate<PromotedProductTileItem.Super, PromotedSuperProductTileViewHolder>() {

    /**
     * Only the Super subtype of PromotedProductTileItem matches, so other PromotedProductTileItem
     * subtypes need their own delegates.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is PromotedProductTileItem.Super

    /**
     * The listeners are new objects for each holder, but they all send to the one processor given
     * to this delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PromotedSuperProductTileViewHolder =
        PromotedSuperProductTileViewHolder(
            inflater,
            parent,
            processor,
            imageLoader,
            yExecutors,
            FavoriteListener(processor),
            ProductListener(processor)
        )

    /**
     * Only PromotedSuperProductTileViewHolder instances receive the recycle call, and all other
     * holders are skipped.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PromotedSuperProductTileViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * The value from super is saved before the holder is notified and then returned unchanged, so
     * the holder cannot change RecyclerView's decision to keep or drop the view.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val recycled = super.onFailedToRecycleView(holder)
        if (holder is PromotedSuperProductTileViewHolder) {
            holder.onFailedToRecycle()
        }
        return recycled
    }
}
