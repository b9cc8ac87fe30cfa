/*
 * Shows a list of strings where position 0 is always drawn as a header and every later position as
 * a clickable query row. Query rows push click events into one shared PublishProcessor, and
 * uiEvents exposes that processor as a Flowable so callers can subscribe to those clicks.
 */
package com.selmetec.youla.relatedsearches.feeditem.adapter

import android.view.LayoutInflater
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.relatedsearches.feeditem.adapter.header.HeaderDelegate
import com.selmetec.youla.relatedsearches.feeditem.adapter.query.QueryDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class RelatedSearchesAdapter(
        val layoutInflater: LayoutInflater
) : ListDelegationAdapter<List<String>>() {
    /**
     * A PublishProcessor replays nothing, so only subscribers already attached when a row is
     * tapped receive that event. QueryDelegate receives it typed as a plain Subscriber.
     */
    private val uiEventsProcessor = PublishProcessor.create<UIEvent>()

    init {
        // HeaderDelegate matches only position 0 and QueryDelegate matches every other position,
        // so exactly one delegate claims each row.
        delegatesManager.apply {
            addDelegate(HeaderDelegate(layoutInflater))
            addDelegate(QueryDelegate(layoutInflater, uiEventsProcessor))
        }
    }

    val uiEvents: Flowable<UIEvent>
        get() = uiEventsProcessor
}
