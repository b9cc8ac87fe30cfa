/*
 * Shows the user's own message of a kind the client cannot render. The bubble holds a message
 * text, a fixed description and an action button, all styled once in the constructor. bind updates
 * the status footer through MyDelegate, sets the message text and makes the button send an
 * ItemUpdateClick event to the consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.widget.GradientBubbleLayout
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.design_resources.R as DesignR

class MyUnknownViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>,
    view: View
) : YViewHolder<ChatItems.My.Unknown>(view) {

    private val delegate: MyDelegate = MyDelegate(eventConsumer, view)
    private val actionButton: Button
    private val messageTextView: TextView

    init {
        // The stub is inflated before the button and text views are looked up, because they live
        // in the unknown-message content layout.
        val contentLayout: ViewStub = view.findViewById(R.id.content_layout)
        contentLayout.setLayoutResource(R.layout.messenger_chat_content_unknown)
        contentLayout.inflate()
        actionButton = view.findViewById(R.id.button_view)
        actionButton.setTextColorResource(DesignR.color.text_contrast)
        messageTextView = view.findViewById(R.id.message_text_view)
        messageTextView.setTextColorResource(DesignR.color.text_contrast)
        // The description is only styled here and is not changed by bind, so its text comes from
        // the layout.
        val descriptionTextView: TextView = view.findViewById(R.id.description_text_view)
        descriptionTextView.setTextColorResource(DesignR.color.text_contrast)
        val bubbleLayout: GradientBubbleLayout = view.findViewById(R.id.gradient_bubble_layout)
        (bubbleLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END
        val radius = 16.dpToPx
        bubbleLayout.setBubble(radius, radius, radius, radius)
        bubbleLayout.setColor(null)
    }

    private fun onUpdateClick(holder:MyUnknownViewHolder, view: View){
        // The event carries no item data, so every unknown message sends the same request.
        holder.eventConsumer.accept(ViewModelEvent.ItemUpdateClick())
    }

    override fun bind(item: ChatItems.My.Unknown) {
        // Passing false for hasError and inProgress limits the footer to the read icon, the
        // delivered icon, or the time alone.
        delegate.bind(false, false, item.isDeliver, item.isRead, item.id, item.time)
        messageTextView.text = item.message
        // The button's listener is set again on each bind; it does not depend on the item, only on
        // this holder's consumer.
        actionButton.setOnClickListener { view -> onUpdateClick(this, view) }
    }
}
