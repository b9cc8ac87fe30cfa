/*
 * Adapter whose only delegate renders VkCrosspostingGroupItem rows, sharing the inherited
 * processor and loading images through imageLoader.
 */
package com.selmetec.youla.crossposting.presentation.adapter

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.crossposting.presentation.adapter.delegate.VkCrosspostingGroupDelegate
import com.selmetec.youla.presentation.adapters.BaseAdapter

class VkCrosspostingGroupAdapter(
        imageLoader: ImageLoader
) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(VkCrosspostingGroupDelegate(processor, imageLoader))
    }
}
