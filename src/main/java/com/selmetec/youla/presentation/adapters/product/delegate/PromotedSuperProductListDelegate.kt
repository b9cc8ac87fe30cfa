/*
 * Routes PromotedSuperProductListItem entries of a delegated list adapter to
 * PromotedSuperProductListViewHolder and forwards recycling callbacks to it. Every holder is built
 * from the same inflater, processor, image loader and yExecutors. When RecyclerView recycles a
 * holder or fails to recycle it, the matching holder method is called, and all other holder types
 * are left alone.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductListItem
import com.selmetec.youla.presentation.adapters.product.viewholder.PromotedSuperProductListViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class PromotedSuperProductListDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val yExecutors: YExecutors
) : YListDelegate<PromotedSuperProductListItem, PromotedSuperProductListViewHolder>() {

    /**
     * The match depends only on whether the item is a PromotedSuperProductListItem.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is PromotedSuperProductListItem

    override fun onCreateViewHolder(parent: ViewGroup): PromotedSuperProductListViewHolder =
            PromotedSuperProductListViewHolder(inflater, parent, processor, imageLoader, yExecutors)

    /**
     * The type check keeps the recycle hook limited to holders this delegate created.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PromotedSuperProductListViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * super decides whether the view is kept, and that Boolean is returned as is after the holder
     * has been notified.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val recycled = super.onFailedToRecycleView(holder)
        // The holder is notified only when it matches this delegate's type, even though super has
        // already been called for all holders.
        if (holder is PromotedSuperProductListViewHolder) {
            holder.onFailedToRecycle()
        }
        return recycled
    }
}
