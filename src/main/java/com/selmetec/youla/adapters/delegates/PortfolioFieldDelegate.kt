/*
 * Shows YAdapterItem.BaseRow items in BaseRowVh holders inflated from a layout chosen by the
 * caller. Because of that, one class can serve several row looks when it is built with different
 * vhLayout values.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.BaseRowVh
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class PortfolioFieldDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val vhLayout: Int
) : AbsListItemAdapterDelegate<YAdapterItem.BaseRow, AdapterItem, BaseRowVh>() {

    /**
     * vhLayout must be a layout resource id that BaseRowVh can work with; nothing here checks it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = BaseRowVh(inflater.inflate(vhLayout, parent, false), processor)

    /**
     * The list is typed as AdapterItem but the match is on YAdapterItem.BaseRow, so other
     * AdapterItem kinds fall to other delegates.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is YAdapterItem.BaseRow

    override fun onBindViewHolder(item: YAdapterItem.BaseRow, holder: BaseRowVh, payloads: MutableList<Any>) {
        holder.bind(item)
    }

}
