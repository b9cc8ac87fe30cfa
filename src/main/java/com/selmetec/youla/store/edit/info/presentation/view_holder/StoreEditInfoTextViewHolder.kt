/*
 * Binds a static text row by setting the item's text on the row view, which is itself a
 * TextComponent.
 */
package com.selmetec.youla.store.edit.info.presentation.view_holder

import android.view.View
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditInfoTextItem
import org.reactivestreams.Processor

class StoreEditInfoTextViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditInfoTextItem>(itemView, processor) {

    /**
     * The item view must be a TextComponent, or construction fails with a ClassCastException.
     */
    private val textView: TextComponent = itemView as TextComponent

    override fun bind(item: StoreEditInfoTextItem) {
        textView.text = item.text
    }
}
