/*
 * Shows an incoming text message in a bubble. The constructor replaces the stub with the text
 * content layout, tints links with the accent colour, and shapes the bubble with four equal 16dp
 * corners in the divider colour, aligned to the start edge. bind hands the time, row click and
 * fraud button to SomeoneDelegate, then sets the message text.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.utils.ktx.setLinkTextColorResource
import com.selmetec.youla.utils.ktx.setMovementMethod
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.widget.GradientBubbleLayout
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class SomeoneTextViewHolder(
        view: View,
        eventConsumer: Consumer<ViewModelEvent>
) : YViewHolder<ChatItems.Someone.Text>(view) {

    private val delegate: SomeoneDelegate = SomeoneDelegate(eventConsumer, view)
    private val messageTextView: TextView

    init {
        val contentLayoutStub: ViewStub = view.findViewById(R.id.content_layout)
        contentLayoutStub.setLayoutResource(R.layout.messenger_chat_content_text)
        // The inflated view is not kept. text_view is then looked up from the row root, so that id
        // must be unique across the whole row.
        contentLayoutStub.inflate()

        messageTextView = view.findViewById(R.id.text_view)
        messageTextView.setLinkTextColorResource(com.selmetec.youla.base.design_resources.R.color.ui_accent)

        // The next cast needs the bubble's parent to be a FrameLayout. START gravity aligns the
        // incoming bubble to the start edge.
        val bubbleLayout: GradientBubbleLayout = view.findViewById(R.id.gradient_bubble_layout)
        (bubbleLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START
        val corner: Int = 16.dpToPx
        bubbleLayout.setBubble(corner, corner, corner, corner)
        bubbleLayout.setColor(view.resources.getColor(view.context,
                com.selmetec.youla.base.design_resources.R.color.ui_divider))
    }

    override fun bind(item: ChatItems.Someone.Text) {
        delegate.bind(item.id, item.time)
        // bindFraud colours the same text_view this holder fills, so the message colour follows
        // item.messageTextColorRes on every bind.
        delegate.bindFraud(itemView, item.id, item.messageTextColorRes, item.fraudButtonText)
        val text: CharSequence? = item.message
        messageTextView.setMovementMethod(text)
        messageTextView.text = text
    }

}
