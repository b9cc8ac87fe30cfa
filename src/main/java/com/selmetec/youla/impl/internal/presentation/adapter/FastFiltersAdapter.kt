/*
 * Adapter for fast filters: two delegates render plain and checkable filters, and both push clicks
 * into the shared processor that getClickEvents exposes.
 */
package com.selmetec.youla.impl.internal.presentation.adapter

import com.selmetec.youla.impl.internal.presentation.delegate.CheckableFastFilterAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FastFilterAdapterDelegate
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable

class FastFiltersAdapter: BaseAdapter() {

    init {
        delegatesManager
                .addDelegate(FastFilterAdapterDelegate(processor))
                .addDelegate(CheckableFastFilterAdapterDelegate(processor))
    }

    /**
     * Subscribers to this stream see clicks from both delegates, since they were given this same
     * processor.
     */
    fun getClickEvents(): Flowable<UIEvent> = processor

    fun setData(data: List<AdapterItem>) {
        items = data
    }
}
