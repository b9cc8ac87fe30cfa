/*
 * Delegate that matches YAdapterItem.BaseRow entries, inflates item_base_row for them and binds
 * each through BaseRowVh. Unlike the card delegates, it passes the click processor to the holder
 * at creation, so the holder itself decides what to emit.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.BaseRowVh
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class BaseRowItemDelegate(
        private val inflater: LayoutInflater,
        private val clicks: Processor<UIEvent, UIEvent>
)
    : AbsListItemAdapterDelegate<YAdapterItem.BaseRow, YAdapterItem, BaseRowVh>() {

    override fun onCreateViewHolder(parent: ViewGroup): BaseRowVh {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        val view = inflater.inflate(R.layout.item_base_row, parent, false)
        return BaseRowVh(view, clicks)
    }

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.BaseRow
    }

    override fun onBindViewHolder(item: YAdapterItem.BaseRow, viewHolder: BaseRowVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
