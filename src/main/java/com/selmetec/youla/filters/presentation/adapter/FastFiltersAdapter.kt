/*
 * Adapter for fast filters that shows plain and checkable items through two delegates registered
 * on the base adapter. Their events come out of getClickEvents as a Flowable.
 */
package com.selmetec.youla.filters.presentation.adapter

import android.view.LayoutInflater
import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.presentation.delegate.CheckableFastFilterAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FastFilterAdapterDelegate
import com.selmetec.youla.models.AdapterItem
import io.reactivex.Flowable

class FastFiltersAdapter(layoutInflater: LayoutInflater) : BaseAdapter() {

    /**
     * Both delegates get the same processor, so getClickEvents emits events from either item kind.
     */
    init {
        delegatesManager.addDelegate(FastFilterAdapterDelegate(layoutInflater, processor))
        delegatesManager.addDelegate(CheckableFastFilterAdapterDelegate(layoutInflater, processor))
    }

    fun setData(data: List<AdapterItem>) {
        items = data
    }

    fun getClickEvents(): Flowable<UIEvent> = processor
}
