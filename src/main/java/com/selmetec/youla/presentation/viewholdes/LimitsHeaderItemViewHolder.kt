/*
 * Shows a header row of the limits list: the constructor inflates the header layout into the
 * parent, and bind copies the item's title and message into two text views, hiding the message
 * when it is empty.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsHeaderItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class LimitsHeaderItemViewHolder(
        parent: ViewGroup,
        uiEventProcessor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsHeaderItem>(parent.inflate(R.layout.limits_item_header, false), uiEventProcessor) {
    private val title: TextView = itemView.findViewById(R.id.title_tv)
    private val message: TextView = itemView.findViewById(R.id.message_tv)

    override fun bind(item: LimitsHeaderItem) {
        title.text = item.title
        message.text = item.message
        // The check reads the text after it is set, so a null message also collapses the view.
        message.visibility = if (message.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
