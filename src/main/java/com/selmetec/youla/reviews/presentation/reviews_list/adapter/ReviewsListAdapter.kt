/*
 * Diffing list adapter for the reviews screen that registers one delegate, so ReviewItem entries
 * render as ReviewViewHolder rows.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class ReviewsListAdapter constructor(
    imageLoader: ImageLoader,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {
    init {
        // processor here belongs to the base adapter; every holder the delegate creates sends its
        // click events into it.
        delegatesManager.addDelegate(ReviewsListAdapterDelegate(processor, imageLoader))
    }
}
