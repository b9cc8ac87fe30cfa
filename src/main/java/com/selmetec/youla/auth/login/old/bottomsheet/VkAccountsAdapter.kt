/*
 * Shows VK accounts in a list whose only row type is the account delegate registered at
 * construction.
 */
package com.selmetec.youla.auth.login.old.bottomsheet

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class VkAccountsAdapter(
        imageLoader: ImageLoader,
        inflater: LayoutInflater,
        config: AsyncDifferConfig<AdapterItem>
): BaseAsyncDifferAdapter(config) {

    init {
        // The delegate gets the adapter's own processor, so every row it creates publishes clicks
        // through that one processor.
        delegatesManager.addDelegate(
                VkAccountsAddapterDelegate(processor, inflater, imageLoader))
    }
}
