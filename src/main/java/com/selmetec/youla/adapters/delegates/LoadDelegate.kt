/*
 * Shows the loading indicator row in a list of YAdapterItem: Load items are claimed here, each new
 * holder inflates the loading layout, and binding hands the item to the holder whatever the
 * payloads.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.LoadVh
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class LoadDelegate(
    private val inflater: LayoutInflater
) : AbsListItemAdapterDelegate<YAdapterItem.Load, YAdapterItem, LoadVh>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        LoadVh(inflater.inflate(R.layout.item_loading, parent, false))

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int) =
        item is YAdapterItem.Load

    override fun onBindViewHolder(item: YAdapterItem.Load, viewHolder: LoadVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
