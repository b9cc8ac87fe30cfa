/*
 * Delegate for PromotedSuperProductListItem entries whose view holders take part in recycling. It
 * passes both RecyclerView recycling callbacks to the holder. Holders are built with the owner's
 * inflater, event processor, image loader and YExecutors.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.PromotedSuperProductListItem
import com.selmetec.youla.core_item.view_holder.PromotedSuperProductListViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors
import org.reactivestreams.Processor

class PromotedSuperProductListDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val yExecutors: YExecutors
) : YListDelegate<PromotedSuperProductListItem, PromotedSuperProductListViewHolder>() {

    /**
     * Keeps the parent's return value as the result and hands the same Boolean to the holder,
     * which learns whether RecyclerView will recycle it anyway.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
            super.onFailedToRecycleView(holder).also {
                // The type check allows the smart cast from the plain ViewHolder the hook
                // receives; holders of other types are left alone.
                if (holder is PromotedSuperProductListViewHolder) {
                    holder.onFailedToRecycle(it)
                }
            }


    /**
     * Calls no super; only a PromotedSuperProductListViewHolder is told through onViewRecycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PromotedSuperProductListViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * Matches by runtime type alone; list and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is PromotedSuperProductListItem

    override fun onCreateViewHolder(parent: ViewGroup): PromotedSuperProductListViewHolder =
            PromotedSuperProductListViewHolder(inflater, parent, processor,
                    imageLoader, yExecutors)
}
