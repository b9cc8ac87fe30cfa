/*
 * Builds an adapter for the VK accounts bottom sheet that diffs items off the main thread and
 * shows VkAccountItem rows through one delegate.
 */
package com.selmetec.youla.auth.presentation.bottomsheet

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class VkAccountsAdapter(
    imageLoader: ImageLoaderProvider,
    inflater: LayoutInflater,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // The inherited processor carries VkAccountClick events from every row.
        delegatesManager.addDelegate(VkAccountsAddapterDelegate(processor, inflater, imageLoader))
    }
}
