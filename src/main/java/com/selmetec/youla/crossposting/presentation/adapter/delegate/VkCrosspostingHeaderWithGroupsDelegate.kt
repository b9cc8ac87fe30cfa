/*
 * Lets delegate-based adapters render VkCrosspostingHeaderWithGroupsItem rows. The adapter asks
 * isForViewType to choose this delegate, then calls onCreateViewHolder to build the row holder.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingHeaderWithGroupsItem
import com.selmetec.youla.crossposting.presentation.adapter.viewholder.VkCrosspostingHeaderWithGroupsViewHolder
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VkCrosspostingHeaderWithGroupsDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<VkCrosspostingHeaderWithGroupsItem, VkCrosspostingHeaderWithGroupsViewHolder>() {

    /**
     * Matches only when the item is a VkCrosspostingHeaderWithGroupsItem. Its position and the
     * surrounding items are not checked, so this header variant is picked wherever it is placed.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is VkCrosspostingHeaderWithGroupsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VkCrosspostingHeaderWithGroupsViewHolder {
        // Inflates item_vk_crossposting_header_with_groups into parent. The holder receives the
        // shared processor for UIEvents and the imageLoader, since this header variant, unlike the
        // plain header, is built with one.
        val view = parent.inflate(R.layout.item_vk_crossposting_header_with_groups)
        return VkCrosspostingHeaderWithGroupsViewHolder(view, processor, imageLoader)
    }
}
