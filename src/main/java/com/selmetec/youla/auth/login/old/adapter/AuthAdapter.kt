/*
 * Sets up a diffing list adapter whose only registered row type is the user auth item, so other
 * item types get no delegate here.
 */
package com.selmetec.youla.auth.login.old.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class AuthAdapter(
        imageLoader: ImageLoader,
        inflater: LayoutInflater,
        config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {
    init {
        // The delegate receives the base adapter's processor, so row clicks reach whoever
        // subscribes to this adapter's events.
        delegatesManager.addDelegate(UserAuthAdapterDelegate(imageLoader, processor, inflater))
    }
}
