/*
 * Binds the top header of the crossposting list by copying the item's description into a text view
 * and its icon into an image view. Both views are looked up once in the constructor, and each bind
 * only writes new values into them.
 */
package com.selmetec.youla.crossposting.presentation.adapter.viewholder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingHeaderItem
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VkCrosspostingHeaderViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VkCrosspostingHeaderItem>(view, processor) {

    private val descriptionView: TextComponent =
        view.findViewById(R.id.description_tv)
    private val iconView: ImageView =
        view.findViewById(R.id.icon_iv)

    override fun bind(item: VkCrosspostingHeaderItem, payloads: List<Any>) {
        descriptionView.updateText(item.description)
        // item.icon is used as a drawable resource id, so it must refer to an existing drawable.
        iconView.setImageResource(item.icon)
    }
}
