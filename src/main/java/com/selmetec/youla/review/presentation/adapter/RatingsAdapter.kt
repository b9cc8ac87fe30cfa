/*
 * List adapter whose only registered row type is RatingItem, wired to its processor.
 */
package com.selmetec.youla.review.presentation.adapter

import com.selmetec.youla.presentation.adapters.BaseAdapter

class RatingsAdapter: BaseAdapter() {

    init {
        delegatesManager.addDelegate(RatingAdapterDelegate(processor))
    }
}
