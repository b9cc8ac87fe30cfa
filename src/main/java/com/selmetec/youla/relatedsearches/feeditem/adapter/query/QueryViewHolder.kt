/*
 * Shows one related-search string and turns a tap on the row into a RelatedSearchClickEvent sent
 * to the shared subscriber. The holder stores the last bound string so that a click reports
 * whatever the row currently shows.
 */
package com.selmetec.youla.relatedsearches.feeditem.adapter.query

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.relatedsearches.feeditem.event.RelatedSearchClickEvent
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Subscriber

class QueryViewHolder(
        view: View,
        private val uiEventsSubscriber: Subscriber<UIEvent>
        ) : RecyclerView.ViewHolder(view) {

    private val textView: TextView = view.findViewById(R.id.text_view)

    /**
     * Stays null until bind runs for the first time. After that it is overwritten on every rebind
     * as the holder is recycled.
     */
    private var query: String? = null

    init {
        // The listener is set once when the holder is created and reads query at click time, so a
        // recycled row reports its newest bound string.
        view.setOnClickListener { onItemClick(this, it) }
    }

    fun bind(item: String) {
        this.query = item

        textView.updateText(item)
    }

    private fun onItemClick(vh: QueryViewHolder, v: View) {
        // Needs bind to have run before any click; otherwise the !! throws a NullPointerException.
        vh.uiEventsSubscriber.onNext(RelatedSearchClickEvent(vh.query!!))
    }
}
