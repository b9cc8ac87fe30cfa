/*
 * Shows YAdapterItem.RowEditItem entries with RowEditVh inflated from item_row_edit and, unlike
 * the other delegates, also hooks recycling. Creation and binding follow the usual delegate path.
 * When RecyclerView recycles a holder, onViewRecycled runs the base handling first and then calls
 * clear on the holder before it is reused for another item.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.RowEditVh
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class RowEditDelegate(
    private val inflater: LayoutInflater,
    private val events: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.RowEditItem, YAdapterItem, RowEditVh>() {

    override fun onCreateViewHolder(parent: ViewGroup): RowEditVh =
            RowEditVh(inflater.inflate(R.layout.item_row_edit, parent, false), events)

    override fun isForViewType(
            item: YAdapterItem,
            items: MutableList<YAdapterItem>,
            position: Int
    ): Boolean = item is YAdapterItem.RowEditItem

    override fun onBindViewHolder(item: YAdapterItem.RowEditItem, viewHolder: RowEditVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    /**
     * The safe cast skips any holder that is not a RowEditVh instead of throwing
     * ClassCastException.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? RowEditVh)?.clear()
    }
}
