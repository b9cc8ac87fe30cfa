/*
 * Shows a section title row in the store editing list by putting the item's title into a
 * TextComponent.
 */
package com.selmetec.youla.store.common.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import org.reactivestreams.Processor

class StoreEditTitleViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditTitleItem>(itemView, processor) {
    /**
     * The item view must be a TextComponent, otherwise the cast throws when the holder is created.
     */
    private val text: TextComponent = itemView as TextComponent

    override fun bind(item: StoreEditTitleItem) {
        text.updateText(item.title)
    }
}
