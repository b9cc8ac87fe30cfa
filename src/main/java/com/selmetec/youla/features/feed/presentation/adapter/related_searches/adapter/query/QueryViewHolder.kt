package com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter.query

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.features.feed.presentation.adapter.related_searches.event.RelatedSearchClickEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Subscriber

/**
 * One related query. The click listener reads the query bound last, so a recycled holder reports
 * its current item.
 */
class QueryViewHolder(
    view: View,
    private val uiEventsSubscriber: Subscriber<UIEvent>
) : RecyclerView.ViewHolder(view) {

    private val textView: TextView = view.findViewById(R.id.text_view)

    private var query: String? = null

    init {
        view.setOnClickListener { query?.let { uiEventsSubscriber.onNext(RelatedSearchClickEvent(it)) } }
    }

    fun bind(item: String) {
        query = item
        if (textView.text?.toString() != item) textView.text = item
    }
}
