/*
 * Shows an incoming call entry in the chat list. The constructor replaces the row's ViewStub with
 * the call content layout once and caches its views. bind then fills those views from each
 * recycled item and sends taps on the call-back button to the event consumer as an ItemCallClick
 * carrying the item's id.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class SomeoneCallViewHolder(
        private val eventConsumer: Consumer<ViewModelEvent>,
        view: View
) : YViewHolder<ChatItems.Someone.Call>(view) {

    private val timeTextView: TextView
    private val imageView: ImageView
    private val messageTextView: TextView
    private val actionButton: View

    init {
        timeTextView = view.findViewById(R.id.time_text_view)

        val contentLayoutStub: ViewStub = view.findViewById(R.id.content_layout)
        // The layout resource must be set before inflate. A ViewStub can be inflated only once, so
        // this step belongs in init and not in bind.
        contentLayoutStub.setLayoutResource(R.layout.messenger_chat_content_call)
        val contentLayout: View = contentLayoutStub.inflate()

        val linearLayout: View = contentLayout.findViewById(R.id.linear_layout)
        // The cast assumes the content's parent is a FrameLayout, or holder creation fails with
        // ClassCastException. START gravity pins the card to the start edge, the same alignment
        // the text holder gives its bubble.
        val layoutParams = linearLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.START

        imageView = contentLayout.findViewById(R.id.image_view)
        messageTextView = contentLayout.findViewById(R.id.message_text_view)
        actionButton = contentLayout.findViewById(R.id.button_text_view)
    }

    override fun bind(item: ChatItems.Someone.Call) {
        imageView.setImageResource(item.drawableId)
        messageTextView.text = item.message
        timeTextView.text = item.time
        // Visibility and listener are set again on every bind, so a reused holder never keeps the
        // button state or the captured item of a previous row.
        actionButton.isVisible = item.showCallBackButton
        actionButton.setOnClickListener { onCallButtonClick(item, this, it) }
    }

    /**
     * Only the call's id reaches the consumer.
     */
    private fun onCallButtonClick(call: ChatItems.Someone.Call, viewHolder: SomeoneCallViewHolder, view: View) {
        viewHolder.eventConsumer.accept(ViewModelEvent.ItemCallClick(call.id))
    }

}
