/*
 * Builds a list adapter that diffs items in the background using the given AsyncDifferConfig. It
 * shows UserAuthItem rows through a single delegate, and clicks on them flow out as UI events.
 */
package com.selmetec.youla.auth.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class AuthAdapter(
    imageLoader: ImageLoaderProvider,
    inflater: LayoutInflater,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // Passes the processor inherited from BaseAsyncDifferAdapter, so ContinueAs events from
        // every row share one event stream.
        delegatesManager.addDelegate(
            UserAuthAdapterDelegate(
                imageLoader, processor, inflater
            )
        )
    }
}
