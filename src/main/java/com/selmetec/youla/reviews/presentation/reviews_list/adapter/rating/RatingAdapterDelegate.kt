/*
 * Links RatingItem rows to RatingViewHolder, so the adapter knows which list entries it owns and
 * how to build their holders.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class RatingAdapterDelegate(val processor: Processor<UIEvent, UIEvent>) : YListDelegate<RatingItem, RatingViewHolder>() {

    /**
     * Decides by item type alone; the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is RatingItem

    /**
     * Every holder gets the same processor that the adapter passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RatingViewHolder = RatingViewHolder(parent, processor)
}
