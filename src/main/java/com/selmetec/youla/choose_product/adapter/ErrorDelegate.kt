/*
 * Adapter delegate that renders ErrorItem entries with a shared error view holder. Its retry
 * button pushes a BaseUiEvent.Retry into the same clicks processor used by the other rows.
 * Payloads are ignored, so every bind is a full bind.
 */
package com.selmetec.youla.choose_product.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.view_holder.ListErrorVh
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

internal class ErrorDelegate(
    private val clicks: PublishProcessor<UIEvent>
) : AbsListItemAdapterDelegate<ErrorItem, AdapterItem, ListErrorVh>() {

    /**
     * One listener instance is shared by every holder this delegate creates, because the retry
     * event carries no item data.
     */
    private val retryClickListener: View.OnClickListener = View.OnClickListener { onRetryClick(this@ErrorDelegate, it) }

    /**
     * The adapter uses this delegate only for ErrorItem entries; other items go to other
     * delegates.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ErrorItem
    }

    override fun onBindViewHolder(item: ErrorItem, viewHolder: ListErrorVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListErrorVh {
        return ListErrorVh(retryClickListener, parent.inflate(R.layout.list_common_error_item))
    }

    private fun onRetryClick(delegate: ErrorDelegate, view: View) {
        delegate.clicks.onNext(BaseUiEvent.Retry())
    }

}
