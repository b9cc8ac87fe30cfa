/*
 * Connects base row items to an adapter-delegate list: it claims each YAdapterItem.BaseRow,
 * inflates item_base_row without attaching it to the parent, and binds it through BaseRowVh, which
 * pushes row events into the shared clicks processor.
 */
package com.selmetec.youla.presentation.adapters.row

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class BaseRowItemDelegate(
    private val inflater: LayoutInflater,
    private val clicks: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.BaseRow, AdapterItem, BaseRowVh>() {

    /**
     * Matches by type only, so every BaseRow in the list uses this delegate, whatever its
     * position.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.BaseRow
    }

    override fun onBindViewHolder(
        item: YAdapterItem.BaseRow,
        viewHolder: BaseRowVh,
        payloads: MutableList<Any>
    ) {
        // Payloads are not looked at here, so each bind sets every row field again.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRowVh {
        val view = inflater.inflate(R.layout.item_base_row, parent, false)
        return BaseRowVh(view, clicks)
    }
}
