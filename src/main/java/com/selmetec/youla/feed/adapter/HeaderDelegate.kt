/*
 * Generic header delegate whose layout resource is chosen by the caller, so one class can render
 * differently laid out headers; the holder gets the inflated view and the UI event processor.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.AbsListDelegate
import com.selmetec.youla.adapters.viewholders.HeaderViewHolder
import com.selmetec.youla.models.HeaderAdapterItem
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class HeaderDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        @LayoutRes private val layoutRes: Int
) : AbsListDelegate<HeaderAdapterItem, AdapterItem, HeaderViewHolder, Payload>() {

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder =
            HeaderViewHolder(inflater.inflate(layoutRes, parent, false), processor)

    /**
     * Any HeaderAdapterItem is claimed regardless of its position.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is HeaderAdapterItem
}
