/*
 * Lets delegate-based adapters render VkCrosspostingGroupsHeaderItem rows. The adapter asks
 * isForViewType to choose this delegate, then calls onCreateViewHolder to build the row holder.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupsHeaderItem
import com.selmetec.youla.crossposting.presentation.adapter.viewholder.VkCrosspostingGroupsHeaderViewHolder
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VkCrosspostingGroupsHeaderDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VkCrosspostingGroupsHeaderItem, VkCrosspostingGroupsHeaderViewHolder>() {

    /**
     * Matches only by an instance check on the row item. The list and position are not consulted,
     * so the header is recognised at any index.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is VkCrosspostingGroupsHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VkCrosspostingGroupsHeaderViewHolder {
        // Inflates item_vk_crossposting_groups_header into parent and passes only the view and the
        // shared processor. No imageLoader is taken, unlike the group and user delegates.
        val view = parent.inflate(R.layout.item_vk_crossposting_groups_header)
        return VkCrosspostingGroupsHeaderViewHolder(view, processor)
    }
}
