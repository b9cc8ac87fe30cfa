/*
 * Shows one read-only text row. The row's root view is used as a TextComponent, and each bind
 * copies the item's text into it. No events are sent.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.store.presentation.models.StoreEditInfoTextItem
import org.reactivestreams.Processor

/**
 * [YViewHolder] для [StoreEditInfoTextItem]
 */
class StoreEditInfoTextViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditInfoTextItem>(itemView, processor) {

    /**
     * The layout root must be a TextComponent, or this cast throws at construction.
     */
    private val infoText = itemView as TextComponent

    override fun bind(item: StoreEditInfoTextItem) {
        infoText.text = item.text
    }

}
