/*
 * Shows a section header of the groups list by writing the item's title into the root view. The
 * constructor casts that root to TextComponent, so the header layout's root must be one.
 */
package com.selmetec.youla.crossposting.presentation.adapter.viewholder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupsHeaderItem
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VkCrosspostingGroupsHeaderViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VkCrosspostingGroupsHeaderItem>(view, processor) {

    /**
     * The cast throws ClassCastException when the holder is built, if the root view is not a
     * TextComponent.
     */
    private val textView: TextComponent = view as TextComponent

    override fun bind(item: VkCrosspostingGroupsHeaderItem, payloads: List<Any>) {
        textView.updateText(item.title)
    }
}
