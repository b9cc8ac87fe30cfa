/*
 * Renders the list error row and turns taps on it into a retry request: each holder this delegate
 * creates gets the same click listener, which emits a RETRY event into the shared clicks
 * processor.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.viewholders.ListErrorVh
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.processors.PublishProcessor

class ErrorDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : AbsListItemAdapterDelegate<ErrorItem, AdapterItem, ListErrorVh>() {

    /**
     * Built once and shared by every holder, so the event carries no item or position; any tap
     * yields the same Base RETRY event.
     */
    private val clickListener = View.OnClickListener { clicks.onNext(YUIEvent.Base(YUIEvent.RETRY)) }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ListErrorVh(clickListener, inflater.inflate(R.layout.list_common_error_item, parent, false))

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
        item is ErrorItem

    override fun onBindViewHolder(item: ErrorItem, viewHolder: ListErrorVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
