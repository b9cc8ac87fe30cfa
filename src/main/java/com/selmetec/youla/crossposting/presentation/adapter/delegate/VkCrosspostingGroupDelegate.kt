/*
 * Lets delegate-based adapters render VkCrosspostingGroupItem rows. The adapter asks isForViewType
 * to choose this delegate, then calls onCreateViewHolder to build the row holder.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupItem
import com.selmetec.youla.crossposting.presentation.adapter.viewholder.VkCrosspostingGroupViewHolder
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VkCrosspostingGroupDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<VkCrosspostingGroupItem, VkCrosspostingGroupViewHolder>() {

    /**
     * Matches on the item's runtime class alone. The items list and position are ignored, so a
     * group row is handled the same way wherever it appears.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is VkCrosspostingGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VkCrosspostingGroupViewHolder {
        // Inflates item_vk_crossposting_group into parent, then gives the view, the adapter's
        // processor and imageLoader to the holder. The holder can then publish UIEvents to the
        // same stream the adapter was built with.
        val view = parent.inflate(R.layout.item_vk_crossposting_group)
        return VkCrosspostingGroupViewHolder(view, processor, imageLoader)
    }
}
