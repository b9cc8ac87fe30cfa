/*
 * Claims ReviewItem entries in the list and builds a ReviewViewHolder for each one, handing every
 * holder the same processor and image loader. All rows built here therefore push their click and
 * unfold events into one channel and load avatars through one loader.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class ReviewsListAdapterDelegate constructor(
    val processor: Processor<UIEvent, UIEvent>,
    val imageLoader: ImageLoader
) : YListDelegate<ReviewItem, ReviewViewHolder>(){
    /**
     * Matches by type alone; the full item list and the position aren't consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int)
        = item is ReviewItem

    override fun onCreateViewHolder(parent: ViewGroup): ReviewViewHolder
        = ReviewViewHolder(parent, processor, imageLoader)
}
