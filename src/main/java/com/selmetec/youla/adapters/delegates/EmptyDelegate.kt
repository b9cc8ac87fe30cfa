/*
 * Renders the empty-list placeholder row: the adapter picks this delegate for any EmptyDummyItem,
 * which gets a holder inflated from the dummy view layout and is then bound to that item.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.viewholders.EmptyDummyVh
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class EmptyDelegate(
    private val inflater: LayoutInflater
) : AbsListItemAdapterDelegate<EmptyDummyItem, AdapterItem, EmptyDummyVh>() {

    /**
     * attachToRoot is false so the list, not the inflater, adds the row to its parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        EmptyDummyVh(inflater.inflate(R.layout.lrv_dummy_view, parent, false))

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
        item is EmptyDummyItem

    override fun onBindViewHolder(item: EmptyDummyItem, viewHolder: EmptyDummyVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
