/*
 * Shows one text row of the deployment list. bind copies the item's meta, title, text colour and
 * selection mark into the reused views. A click anywhere on the row sends the meta of the most
 * recently bound item to the consumer as a Select event.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentItemTextViewHolder(
    private val consumer: Consumer<UIEvent>,
    private val view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<DeploymentItem.Text>(view, processor) {

    private val imageView: ImageView = view.findViewById(R.id.image_view)
    private val textView: TextView = view.findViewById(R.id.text_view)
    // Set on bind; a click before the first bind fails.
    private var meta: DeploymentItemMeta? = null

    init {
        // The listener is set once per holder and reads meta at click time, so rebinding to
        // another item changes what is sent without touching the listener.
        view.setOnClickListener(::onItemClick)
    }

    override fun bind(item: DeploymentItem.Text) {
        meta = item.meta
        // GONE rather than INVISIBLE, so an unselected row takes up no space for the mark.
        imageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        textView.text = item.title
        textView.setTextColorResource(item.textColor)
    }

    private fun onItemClick(view: View) {
        consumer.accept(DeploymentUiEvent.Select(meta!!))
    }
}
