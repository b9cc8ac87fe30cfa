/*
 * An adapter delegate that shows EmptyDummyItem entries in a list. It claims only items of that
 * type, inflates the shared dummy layout for each holder and hands that holder the click
 * processor.
 */
package com.selmetec.youla.presentation.adapters.dummy

import android.view.ViewGroup
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class EmptyDelegate(private val processor: PublishProcessor<UIEvent>)
    : AbsListItemAdapterDelegate<EmptyDummyItem, AdapterItem, EmptyDummyVh>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is EmptyDummyItem
    }

    /**
     * Payloads are ignored, so every partial update rebinds the whole item.
     */
    override fun onBindViewHolder(item: EmptyDummyItem, viewHolder: EmptyDummyVh, payloads: MutableList<Any>) {
        viewHolder.bind(item, emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmptyDummyVh {
        // The layout is inflated without attaching it to the parent, and the holder receives the
        // same processor given to this delegate.
        return EmptyDummyVh(parent.inflate(R.layout.lrv_dummy_view, false), processor)
    }
}
