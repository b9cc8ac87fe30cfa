/*
 * Registers rating rows with the list adapter: it claims every RatingItem and builds each holder
 * from the review_item_rating layout.
 */
package com.selmetec.youla.review.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.review.R
import org.reactivestreams.Processor

class RatingAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<RatingItem, RatingViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is RatingItem

    /**
     * Every holder gets the processor this delegate was built with, so star changes from all rows
     * reach one shared stream.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RatingViewHolder =
        RatingViewHolder(
            parent.inflate(R.layout.review_item_rating),
            processor
        )
}
