/*
 * Binds an informational text row: the item view itself is the TextComponent, and bind only sets
 * its text, with no click handling.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditInfoTextItem
import org.reactivestreams.Processor

class StoreEditInfoTextViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditInfoTextItem>(itemView, processor) {

    /**
     * The cast throws ClassCastException if the inflated root is not a TextComponent, so this
     * layout's root view must be one.
     */
    private val infoText: TextComponent = itemView as TextComponent

    override fun bind(item: StoreEditInfoTextItem) {
        infoText.updateText(item.info)
    }
}
