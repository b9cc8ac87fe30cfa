/*
 * Shows one of the user's own call entries. The constructor fills the layout's content stub with
 * the call content and aligns it to the end, and bind then sets the icon, message, time and call
 * back button for each item.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewStub
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class MyCallViewHolder(

    private val eventConsumer: Consumer<ViewModelEvent>,

    view: View

) : YViewHolder<ChatItems.My.Call>(view) {

    private val timeTextView: TextView = view.findViewById(R.id.time_text_view)

    private val imageView: ImageView
    private val messageTextView: TextView
    private val callButtonView: View

    init {

        // The stub is inflated once per holder here rather than in bind, since a ViewStub can only
        // be inflated once.
        val contentStub: ViewStub = view.findViewById(R.id.content_layout)
        contentStub.setLayoutResource(R.layout.messenger_chat_content_call)
        val rootView = contentStub.inflate()
        val linearLayout = rootView.findViewById<View>(R.id.linear_layout)
        // The cast assumes linear_layout sits directly inside a FrameLayout in the call content
        // layout; END gravity pushes that content to the trailing side.
        val frameLayoutParams = linearLayout.layoutParams as FrameLayout.LayoutParams
        frameLayoutParams.gravity = Gravity.END

        imageView = rootView.findViewById(R.id.image_view)
        messageTextView = rootView.findViewById(R.id.message_text_view)
        callButtonView = rootView.findViewById(R.id.button_text_view)
    }

    override fun bind(item: ChatItems.My.Call) {
        imageView.setImageResource(item.drawableId)
        messageTextView.text = item.message
        timeTextView.text = item.time
        // GONE rather than INVISIBLE, so a hidden button takes up no space.
        callButtonView.visibility = if (item.showCallBackButton) View.VISIBLE else View.GONE

        // The listener is set on each bind so that a click sends the id of the item currently
        // shown.
        callButtonView.setOnClickListener { eventConsumer.accept(ViewModelEvent.ItemCallClick(item.id)) }
    }
}
