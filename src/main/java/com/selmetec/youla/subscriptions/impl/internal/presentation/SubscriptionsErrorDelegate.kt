/*
 * An adapter delegate that draws ErrorItem rows with the shared list error layout. Tapping a row
 * pushes a Retry event into the supplied click processor, and the screen's subscribers react to it
 * from there.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.presentation.adapters.dummy.ListErrorVh
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class SubscriptionsErrorDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : AbsListItemAdapterDelegate<ErrorItem, AdapterItem, ListErrorVh>() {

    /**
     * A single listener is shared by every error view holder, so each tap on any of them emits a
     * new Retry.
     */
    private val clickListener = View.OnClickListener { emitRetry(it) }

    private fun emitRetry(view: View) {
        clicks.onNext(SubscriptionUIEvent.Retry())
    }

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is ErrorItem
    }

    override fun onBindViewHolder(
        item: ErrorItem,
        viewHolder: ListErrorVh,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListErrorVh {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return ListErrorVh(clickListener, inflater.inflate(R.layout.list_common_error_item, parent, false))
    }
}
