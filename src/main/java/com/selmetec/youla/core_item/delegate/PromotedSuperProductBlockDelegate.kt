/*
 * Delegate for PromotedSuperProductBlockItem entries whose view holders take part in recycling. It
 * passes both RecyclerView recycling callbacks to the holder. Holders are built with the owner's
 * inflater, event processor, image loader and YExecutors.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.PromotedSuperProductBlockItem
import com.selmetec.youla.core_item.view_holder.PromotedSuperProductBlockViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors
import org.reactivestreams.Processor

class PromotedSuperProductBlockDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val yExecutors: YExecutors
) : YListDelegate<PromotedSuperProductBlockItem, PromotedSuperProductBlockViewHolder>() {

    /**
     * Returns the parent's decision unchanged and passes that same Boolean to the holder, so the
     * holder knows whether RecyclerView will still recycle it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
            super.onFailedToRecycleView(holder).also {
                // The type check allows the smart cast: the hook receives a plain ViewHolder, and
                // holders of any other type are left alone.
                if (holder is PromotedSuperProductBlockViewHolder) {
                    holder.onFailedToRecycle(it)
                }
            }


    /**
     * No super call is made; a PromotedSuperProductBlockViewHolder is told through onViewRecycled,
     * and other holders get no handling here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PromotedSuperProductBlockViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * Matches by runtime type alone; list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is PromotedSuperProductBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): PromotedSuperProductBlockViewHolder =
            PromotedSuperProductBlockViewHolder(inflater, parent, processor,
                    imageLoader, yExecutors)
}
