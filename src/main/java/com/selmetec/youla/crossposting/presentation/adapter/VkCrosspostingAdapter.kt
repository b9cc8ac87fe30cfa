/*
 * Builds the list adapter for the VK crossposting screen by registering five row delegates on the
 * delegatesManager inherited from BaseAsyncDifferAdapter, and passes the AsyncDifferConfig on to
 * that base class. Every delegate gets the inherited processor, so all row view holders publish
 * UIEvents to one shared stream. The rows that show pictures also receive imageLoader.
 */
package com.selmetec.youla.crossposting.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.crossposting.presentation.adapter.delegate.VkCrosspostingGroupDelegate
import com.selmetec.youla.crossposting.presentation.adapter.delegate.VkCrosspostingGroupsHeaderDelegate
import com.selmetec.youla.crossposting.presentation.adapter.delegate.VkCrosspostingHeaderDelegate
import com.selmetec.youla.crossposting.presentation.adapter.delegate.VkCrosspostingHeaderWithGroupsDelegate
import com.selmetec.youla.crossposting.presentation.adapter.delegate.VkCrosspostingUserDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class VkCrosspostingAdapter(
        imageLoader: ImageLoader,
        config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // This runs in init, after the superclass constructor, so the inherited delegatesManager
        // and processor are already available here. Each delegate claims rows only by an instance
        // check on its own item class.
        delegatesManager
                .addDelegate(VkCrosspostingGroupsHeaderDelegate(processor))
                .addDelegate(VkCrosspostingGroupDelegate(processor, imageLoader))
                .addDelegate(VkCrosspostingHeaderDelegate(processor))
                .addDelegate(VkCrosspostingHeaderWithGroupsDelegate(processor, imageLoader))
                .addDelegate(VkCrosspostingUserDelegate(processor, imageLoader))
    }
}
