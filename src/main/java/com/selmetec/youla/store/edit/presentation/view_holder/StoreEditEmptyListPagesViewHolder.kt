/*
 * Shows the message for an empty page list by writing the item's text into the holder's root view.
 */
package com.selmetec.youla.store.edit.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditEmptyListPagesItem
import org.reactivestreams.Processor

class StoreEditEmptyListPagesViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditEmptyListPagesItem>(itemView, processor) {

    /**
     * The root view itself must be a TextComponent; any other view type fails this cast when the
     * holder is constructed.
     */
    private val textComponent: TextComponent = itemView as TextComponent

    override fun bind(item: StoreEditEmptyListPagesItem) {
        textComponent.updateText(item.text)
    }
}
