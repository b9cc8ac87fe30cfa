/*
 * Delegate for EmptyDummyItem placeholders: it inflates dummy_view without attaching it to the
 * parent, gives the holder the UI event processor, and passes the dummy item to the holder on each
 * bind.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.YAdapterEmptyVh
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class YAdapterEmptyDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<EmptyDummyItem, AdapterItem, YAdapterEmptyVh>() {

    override fun onCreateViewHolder(parent: ViewGroup): YAdapterEmptyVh =
            YAdapterEmptyVh(inflater.inflate(R.layout.dummy_view, parent, false), processor)

    /**
     * Only the item's type decides; the list and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is EmptyDummyItem

    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    override fun onBindViewHolder(item: EmptyDummyItem, viewHolder: YAdapterEmptyVh, payloads: MutableList<Any>) =
            viewHolder.bind(item)
}
