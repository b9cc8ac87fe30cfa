/*
 * Lets delegate-based adapters render VkCrosspostingHeaderItem rows. The adapter asks
 * isForViewType to choose this delegate, then calls onCreateViewHolder to build the row holder.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingHeaderItem
import com.selmetec.youla.crossposting.presentation.adapter.viewholder.VkCrosspostingHeaderViewHolder
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VkCrosspostingHeaderDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VkCrosspostingHeaderItem, VkCrosspostingHeaderViewHolder>() {

    /**
     * Selects rows purely by the item being a VkCrosspostingHeaderItem. The neighbouring items and
     * the position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is VkCrosspostingHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VkCrosspostingHeaderViewHolder {
        // Inflates item_vk_crossposting_header into parent and wires the holder to the shared
        // processor. This holder gets no imageLoader.
        val view = parent.inflate(R.layout.item_vk_crossposting_header)
        return VkCrosspostingHeaderViewHolder(view, processor)
    }
}
