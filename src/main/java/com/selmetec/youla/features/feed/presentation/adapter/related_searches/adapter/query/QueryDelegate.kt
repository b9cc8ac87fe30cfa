package com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter.query

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.selmetec.youla.R
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Subscriber

/**
 * The complement of HeaderDelegate: every position but the first is a query, whatever its text.
 * All rows share one subscriber, so clicks from every row arrive on the same stream.
 */
class QueryDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventsSubscriber: Subscriber<UIEvent>
) : AbsListItemAdapterDelegate<String, String, QueryViewHolder>() {

    override fun isForViewType(item: String, items: MutableList<String>, position: Int): Boolean {
        return position != 0
    }

    override fun onCreateViewHolder(parent: ViewGroup): QueryViewHolder {
        return QueryViewHolder(
            layoutInflater.inflate(R.layout.item_related_searches_query, parent, false),
            uiEventsSubscriber
        )
    }

    override fun onBindViewHolder(item: String, vh: QueryViewHolder, payloads: MutableList<Any>) {
        vh.bind(item)
    }
}
