/*
 * Renders a legal field row as link-enabled text followed by a clickable placeholder; links emit
 * LinkClick and the placeholder emits ShowMoreLegalClick into the shared processor.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder

import android.text.SpannableString
import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeLegalFieldItem
import com.selmetec.youla.base.utils.ktx.setUrlTextWithoutUnderline
import com.selmetec.youla.utils.span.LinkClickableSpan
import org.reactivestreams.Processor

class ResumeLegalItemViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ResumeLegalFieldItem>(itemView, processor) {

    /**
     * The cast throws ClassCastException at construction if the layout root is not a
     * TextComponent.
     */
    private val textComponent: TextComponent = itemView as TextComponent

    /**
     * Set once per holder rather than in bind, since holders are reused across items.
     */
    init {
        textComponent.isFocusable = false
        textComponent.isFocusableInTouchMode = false
    }

    override fun bind(item: ResumeLegalFieldItem) {
        textComponent.setUrlTextWithoutUnderline(item.value) {
            processor.onNext(ResumeFormUiEvent.LinkClick(it))
        }
        // Appended placeholder text is clickable and opens the full legal text
        val spannable = SpannableString.valueOf(item.meta.urlPlaceholder).also {
            // Span covers the whole placeholder, e.g. 0 to 7 for seven characters.
            it.setSpan(
                LinkClickableSpan("", {
                    processor.onNext(ResumeFormUiEvent.ShowMoreLegalClick())
                }),
                0,
                item.meta.urlPlaceholder.length,
                0
            )
        }
        // Appended after the item's text is set, so the placeholder follows it.
        textComponent.append(spannable)
    }
}
