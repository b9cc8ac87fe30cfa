/*
 * Adapter for rating rows, built on the shared async-differ base with a single delegate for
 * RatingItem.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign

class RatingAdapter(diffConfig: AsyncDifferConfig<AdapterItem>) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        // Hands the inherited processor to the delegate so that its rows can emit UI events.
        delegatesManager.plusAssign(RatingAdapterDelegate(processor))
    }
}
