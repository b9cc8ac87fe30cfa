/*
 * Routes PromotedSuperProductBlockItem entries of a delegated list adapter to
 * PromotedSuperProductBlockViewHolder and forwards recycling callbacks to it. onCreateViewHolder
 * passes the inflater, processor, image loader and yExecutors to each new holder. When
 * RecyclerView recycles a holder or cannot recycle one, the matching holder method is called, so
 * the holder can react at that point in its life.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductBlockItem
import com.selmetec.youla.presentation.adapters.product.viewholder.PromotedSuperProductBlockViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class PromotedSuperProductBlockDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val yExecutors: YExecutors
) : YListDelegate<PromotedSuperProductBlockItem, PromotedSuperProductBlockViewHolder>() {

    /**
     * The match depends only on whether the item is a PromotedSuperProductBlockItem.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is PromotedSuperProductBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): PromotedSuperProductBlockViewHolder =
            PromotedSuperProductBlockViewHolder(inflater, parent, processor, imageLoader, yExecutors)

    /**
     * Holders of other types are ignored here, so only this delegate's own holders are told they
     * were recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PromotedSuperProductBlockViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * The result from super is saved first and returned unchanged, so the holder hook cannot
     * change whether RecyclerView keeps the view.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val recycled = super.onFailedToRecycleView(holder)
        // The holder is notified after super has decided, and only when it is this delegate's
        // holder type.
        if (holder is PromotedSuperProductBlockViewHolder) {
            holder.onFailedToRecycle()
        }
        return recycled
    }
}
