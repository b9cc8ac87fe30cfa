/*
 * Shows one read-only resume field. itemView must be a TextComponent, or the cast throws. Focus is
 * turned off once in init, and bind writes the item's value through updateText.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeTextFieldItem
import org.reactivestreams.Processor

class ResumeTextFieldViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ResumeTextFieldItem>(itemView, processor) {
    private val textComponent: TextComponent = itemView as TextComponent

    init {
        textComponent.run {
            // Both flags are cleared so that neither keyboard nor touch can focus this row.
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    override fun bind(item: ResumeTextFieldItem) {
        textComponent.updateText(item.value)
    }
}
