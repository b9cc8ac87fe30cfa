/*
 * Renders error rows in the saved searches list and turns a tap on one into a load-more request
 * sent to the event subscriber. isForViewType claims ErrorItem rows, onCreateViewHolder inflates
 * the common error layout with a single click listener, and onBindViewHolder hands the item to the
 * view holder and ignores payloads.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflater
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.presentation.adapters.dummy.ListErrorVh
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Subscriber

class ErrorDelegate(private val subscriber: Subscriber<UIEvent>) :
    AbsListItemAdapterDelegate<ErrorItem, AdapterItem, ListErrorVh>() {

    /**
     * Created once and passed to every view holder this delegate makes, so all error rows share
     * this one listener.
     */
    private val loadMoreListener: View.OnClickListener =
        View.OnClickListener { onLoadMoreClick(it) }

    /**
     * The clicked view is not used, and every tap emits a fresh LoadMore event.
     */
    private fun onLoadMoreClick(view: View) {
        subscriber.onNext(BaseUiEvent.LoadMore())
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is ErrorItem

    override fun onBindViewHolder(item: ErrorItem, viewHolder: ListErrorVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ListErrorVh(
        loadMoreListener,
        parent.inflater().inflate(R.layout.list_common_error_item, parent, false)
    )
}
