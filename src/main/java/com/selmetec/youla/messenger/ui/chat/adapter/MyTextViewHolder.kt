/*
 * Shows the user's own text message inside a rounded bubble aligned to the end, with MyDelegate
 * handling the status footer. The constructor fills the layout's ViewStub with the text content
 * and styles it once. bind and the payload handler, which rebinds from a MessengerPayload, then
 * only update the text and the status.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.setLinkTextColorResource
import com.selmetec.youla.utils.ktx.setMovementMethod
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.widget.GradientBubbleLayout
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.design_resources.R as DesignR

class MyTextViewHolder(
    eventConsumer: Consumer<ViewModelEvent>,
    view: View
) : YViewHolder<ChatItems.My.Text>(view) {

    private val delegate = MyDelegate(eventConsumer, view)
    private val textView: TextView

    init {
        val contentLayout: ViewStub = view.findViewById(R.id.content_layout)
        contentLayout.setLayoutResource(R.layout.messenger_chat_content_text)
        // Inflating the stub first is required, because text_view exists only in the inflated
        // content layout.
        contentLayout.inflate()
        textView = view.findViewById(R.id.text_view)
        textView.setTextColorResource(DesignR.color.text_contrast)
        textView.setLinkTextColorResource(DesignR.color.text_contrast)
        // The bubble's layout params are cast to FrameLayout.LayoutParams, so its parent in
        // messenger_chat_my must be a FrameLayout.
        val bubbleLayout = view.findViewById<GradientBubbleLayout>(R.id.gradient_bubble_layout)
        (bubbleLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END
        // All four corners use the same 16dp radius, unlike the image bubble, which has one 4dp
        // corner.
        val radius = 16.dpToPx
        bubbleLayout.setBubble(radius, radius, radius, radius)
        bubbleLayout.setColor(null)

        // payload type 13 carries an updated item to rebind
        registerHandler(13) { this.onPayload(it) }
    }

    private fun onPayload(payload: Payload) {
        // The casts expect a MessengerPayload carrying a ChatItems.My.Text; a different item type
        // throws ClassCastException.
        val item = (payload as MessengerPayload).item

        bind(item as ChatItems.My.Text)
    }

    override fun bind(item: ChatItems.My.Text) {
        delegate.bind(
            item.hasError, item.inProgress, item.isDeliver, item.isRead, item.id, item.time
        )

        val message = item.message
        textView.setMovementMethod(message)
        textView.text = message
    }
}
