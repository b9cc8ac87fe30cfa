/*
 * Connects editable row items to the list: it claims YAdapterItem.RowEditItem, inflates
 * item_row_edit, hands each RowEditVh the shared events processor for text changes, and stops a
 * holder's text subscription when the holder is recycled.
 */
package com.selmetec.youla.presentation.adapters.row

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class RowEditDelegate(
    private val inflater: LayoutInflater,
    private val events: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.RowEditItem, AdapterItem, RowEditVh>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.RowEditItem
    }

    /**
     * Payloads are ignored, so every bind rebuilds the field and its text subscription.
     */
    override fun onBindViewHolder(item: YAdapterItem.RowEditItem, viewHolder: RowEditVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RowEditVh {
        val view = inflater.inflate(R.layout.item_row_edit, parent, false)
        return RowEditVh(view, events)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? RowEditVh)?.clear()
    }
}
