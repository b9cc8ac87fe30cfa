/*
 * Inner adapter for one related-searches block: a header delegate and a query delegate render a
 * String list, and query events go into a PublishProcessor exposed as uiEvents.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter

import android.view.LayoutInflater
import com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter.header.HeaderDelegate
import com.selmetec.youla.relatedsearches.feeditem.adapter.query.QueryDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class RelatedSearchesAdapter(
        val layoutInflater: LayoutInflater
) : ListDelegationAdapter<List<String>>() {

    /**
     * PublishProcessor delivers only to current subscribers, so events emitted before subscription
     * are lost.
     */
    private val uiEventsProcessor = PublishProcessor.create<UIEvent>()

    val uiEvents: Flowable<UIEvent>
        get() = uiEventsProcessor

    init {
        // Added first so HeaderDelegate is asked before QueryDelegate; the casts adapt String-item
        // delegates to the list type.
        delegatesManager.addDelegate(HeaderDelegate(layoutInflater) as AdapterDelegate<List<String>>)
        delegatesManager.addDelegate(QueryDelegate(layoutInflater, uiEventsProcessor) as AdapterDelegate<List<String>>)
    }
}
