package com.selmetec.youla.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.delegates.CategoryAdapterDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

/**
 * Without a custom executor, AsyncDifferConfig computes diffs on a background thread and posts
 * results to the main thread.
 */
class CategoryAdapter(imageLoader: ImageLoaderProvider, inflater: LayoutInflater) : BaseAsyncDifferAdapter(
        AsyncDifferConfig.Builder<AdapterItem>(AdapterItemDiffCallback()).build()
) {

    init {
        // The delegate receives processor, so its events surface through events.
        delegatesManager.addDelegate(CategoryAdapterDelegate(imageLoader, processor, inflater))
    }
}
