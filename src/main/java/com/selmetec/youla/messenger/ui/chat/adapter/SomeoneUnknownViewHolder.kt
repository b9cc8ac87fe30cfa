/*
 * Shows an incoming chat message whose content type is unknown to the client. The constructor
 * fills the content stub with its layout, looks up and colours the views once, and aligns the
 * rounded bubble to the start edge. Each bind passes the id and time to SomeoneDelegate, sets the
 * message text and wires the action button to send ItemUpdateClick to the shared event consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.widget.GradientBubbleLayout
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.design_resources.R as DesignR

class SomeoneUnknownViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>,
    view: View
) : YViewHolder<ChatItems.Someone.Unknown>(view) {

    private val delegate = SomeoneDelegate(eventConsumer, view)
    private val messageTextView: TextView
    private val actionButton: Button

    init {
        // A ViewStub can be inflated only once, so this has to stay in the constructor and never
        // move into bind.
        view.findViewById<ViewStub>(R.id.content_layout).apply {
            setLayoutResource(R.layout.messenger_chat_content_unknown)
        }.inflate()
        actionButton = view.findViewById<Button>(R.id.button_view).apply {
            setTextColorResource(DesignR.color.ui_accent)
        }
        messageTextView = view.findViewById<TextView>(R.id.message_text_view).apply {
            setTextColorResource(DesignR.color.text_primary)
        }
        view.findViewById<TextView>(R.id.description_text_view).apply {
            setTextColorResource(DesignR.color.text_primary)
        }
        view.findViewById<GradientBubbleLayout>(R.id.gradient_bubble_layout).apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.START
            }
            // The same 16dp value, converted to pixels, is passed for all four setBubble
            // arguments.
            getDpToPx(16).run { setBubble(this, this, this, this) }
            setColor(ResourcesCompat.getColor(view.resources, DesignR.color.ui_divider, view.context.theme))
        }
    }

    override fun bind(item: ChatItems.Someone.Unknown) {
        delegate.bind(item.id, item.time)
        messageTextView.text = item.message
        // The listener is replaced on every bind, so a recycled holder never keeps an older one;
        // the event carries no item data.
        actionButton.setOnClickListener { eventConsumer.accept(ViewModelEvent.ItemUpdateClick()) }
    }
}
