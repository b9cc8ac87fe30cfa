/*
 * Lets delegate-based adapters render VkCrosspostingUserItem rows. The adapter asks isForViewType
 * to choose this delegate, then calls onCreateViewHolder to build the row holder.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingUserItem
import com.selmetec.youla.crossposting.presentation.adapter.viewholder.VkCrosspostingUserViewHolder
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VkCrosspostingUserDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<VkCrosspostingUserItem, VkCrosspostingUserViewHolder>() {

    /**
     * Claims a row only when the item is a VkCrosspostingUserItem. The items list and position are
     * ignored, so placement in the list does not change the choice.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is VkCrosspostingUserItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VkCrosspostingUserViewHolder {
        // Inflates item_vk_crossposting_user into parent and hands the holder the shared processor
        // and imageLoader, so its events join the adapter's UIEvent stream.
        val view = parent.inflate(R.layout.item_vk_crossposting_user)
        return VkCrosspostingUserViewHolder(view, processor, imageLoader)
    }
}
