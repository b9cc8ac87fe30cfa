/*
 * Keeps the bindings shared by incoming-message holders: the timestamp, the whole-row click and
 * the fraud-warning button. Each holder makes one instance for its row view and calls bind and
 * bindFraud from its own bind. Every click becomes a ViewModelEvent tagged with the message id and
 * is pushed to the shared consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import io.reactivex.functions.Consumer

class SomeoneDelegate(
        private val eventConsumer: Consumer<ViewModelEvent>,
        private val itemView: View
) {

    private val timeTextView: TextView = itemView.findViewById(R.id.time_text_view)

    fun bind(id: String, time: String) {
        timeTextView.text = time
        // Each bind replaces the row listener, so a recycled row always reports the id of the item
        // it now shows.
        itemView.setOnClickListener { onItemClick(this, id, it) }
    }

    /**
     * Views are looked up on every call instead of being cached. The text colour is applied on
     * every bind whether or not the button shows.
     */
    fun bindFraud(view: View, id: String, textColorRes: Int, fraudButtonText: String?) {
        val buttonTc = view.findViewById<TextComponent>(R.id.button_tc)
        val textView = view.findViewById<TextView>(R.id.text_view)
        val space = view.findViewById<View>(R.id.space)
        textView.setTextColorResource(textColorRes)
        // A null or empty fraudButtonText hides the button and shows the spacer. Any non-empty
        // string shows the button with that label and hides the spacer. Exactly one of the two
        // takes space.
        if (fraudButtonText.isNotNullAndNotEmpty()) {
            buttonTc.visibility = View.VISIBLE
            buttonTc.text = fraudButtonText
            buttonTc.setOnClickListener { onFraudButtonClick(id, this, it) }
            space.visibility = View.GONE
        } else {
            buttonTc.visibility = View.GONE
            // Label and listener are cleared as well, so a reused row keeps no stale text or click
            // target.
            buttonTc.text = null
            buttonTc.setOnClickListener(null)
            space.visibility = View.VISIBLE
        }
    }

    private fun onItemClick(delegate: SomeoneDelegate, id: String, view: View) {
        delegate.eventConsumer.accept(ViewModelEvent.ItemClick(id))
    }

    private fun onFraudButtonClick(id: String, delegate: SomeoneDelegate, view: View) {
        delegate.eventConsumer.accept(ViewModelEvent.ItemFraudButtonClick(id))
    }

}
