/*
 * Renders a detailed dispute card. bind fills the title, description, reason and resolution, and
 * hides each optional section whose value is null; for the reason and the resolution, the heading
 * is hidden along with the text. A tap on the button sends an ItemDisputeClick with the item's id
 * to the consumer supplied by the delegate.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class DisputeBigViewHolder(
    private val consumer: Consumer<ViewModelEvent>,
    view: View
) : YViewHolder<ChatItems.Dispute.Big>(view) {
    private val descriptionTextView = view.findViewById<TextView>(R.id.description_text_view)
    private val reasonTextView = view.findViewById<TextView>(R.id.reason_text_view)
    private val resolutionTextView = view.findViewById<TextView>(R.id.resolution_text_view)
    private val titleTextView = view.findViewById<TextView>(R.id.title_text_view)

    /**
     * These headings and the button are held as plain Views, because only their visibility or
     * click listener is changed.
     */
    private val reasonTitleView = view.findViewById<View>(R.id.reason_title_text_view)
    private val resolutionTitleView = view.findViewById<View>(R.id.resolution_title_text_view)
    private val buttonView = view.findViewById<View>(R.id.button_view)

    override fun bind(item: ChatItems.Dispute.Big) {
        descriptionTextView.text = item.description
        // Visibility is reset on every bind, so a recycled holder that showed a description
        // earlier hides it for an item whose description is null.
        descriptionTextView.visibility = if (item.description == null) View.GONE else View.VISIBLE

        reasonTextView.text = item.reason
        reasonTextView.visibility = if (item.reason == null) View.GONE else View.VISIBLE
        // The heading copies the text's visibility, so a null reason hides both, and a present one
        // shows both.
        reasonTitleView.visibility = reasonTextView.visibility

        resolutionTextView.text = item.resolution
        resolutionTextView.visibility = if (item.resolution == null) View.GONE else View.VISIBLE
        resolutionTitleView.visibility = resolutionTextView.visibility

        // The title is set without a null check, so it is never hidden by this code.
        titleTextView.text = item.title

        // The item is captured when the listener is set; because each bind replaces the listener,
        // a tap always reports the id of the item currently bound.
        buttonView.setOnClickListener {
            val value = ViewModelEvent.ItemDisputeClick(id = item.id)
            consumer.accept(value)
        }
    }
}
