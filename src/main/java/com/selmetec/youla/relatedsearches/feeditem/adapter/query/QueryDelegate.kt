/*
 * Builds and binds the query rows, that is every position after the header. It hands each new
 * holder the adapter's shared event subscriber so row clicks reach
 * RelatedSearchesAdapter.uiEvents.
 */
package com.selmetec.youla.relatedsearches.feeditem.adapter.query

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Subscriber

class QueryDelegate(
        private val layoutInflater: LayoutInflater,
        private val uiEventsSubscriber: Subscriber<UIEvent>
) : AbsListItemAdapterDelegate<String, String, QueryViewHolder>() {

    override fun isForViewType(item: String, items: List<String>, position: Int): Boolean {
        // This is the exact complement of HeaderDelegate's check, so positions 1 and up all become
        // query rows.
        return position != 0
    }

    override fun onCreateViewHolder(parent: ViewGroup): QueryViewHolder {
        // Every holder gets the same subscriber instance, so all rows feed one stream.
        return QueryViewHolder(layoutInflater.inflate(R.layout.item_related_searches_query, parent, false), uiEventsSubscriber)
    }

    override fun onBindViewHolder(item: String, vh: QueryViewHolder, payloads: List<Any>) {
        vh.bind(item)
    }
}
