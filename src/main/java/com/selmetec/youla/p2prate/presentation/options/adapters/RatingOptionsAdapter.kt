/*
 * List adapter for rating options that diffs asynchronously. It registers a single delegate and
 * hands it the inherited processor, so every option row sends its events into the adapter's own
 * event stream.
 */
package com.selmetec.youla.p2prate.presentation.options.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class RatingOptionsAdapter(
    asyncDifferConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(asyncDifferConfig) {
    init {
        // The delegate gets the adapter's processor, so any holder it creates can send clicks into
        // that shared stream.
        delegatesManager.addDelegate(RatingOptionsAdapterDelegate(processor))
    }
}
