/*
 * Shows delivery-data rows through a delegation adapter that picks a view delegate per item and
 * sends every delegate's UI events into one shared processor. Callers subscribe to getEvents and
 * replace the whole list through setData.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.view.LayoutInflater
import com.selmetec.youla.delivery.impl.internal.presentation.data.adapter.OrderPriceAdapterDelegate
import com.selmetec.youla.delivery.impl.internal.presentation.data.adapter.TextContainerDelegate
import com.selmetec.youla.presentation.adapters.row.BaseRowItemDelegate
import com.selmetec.youla.presentation.adapters.row.RowEditDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor

class DeliveryDataAdapter (
    inflater: LayoutInflater
): ListDelegationAdapter<List<AdapterItem>>() {

    private val eventProcessor: PublishProcessor<UIEvent> = PublishProcessor.create()

    init {
        // Starts with a mutable ArrayList so setData can clear and refill it in place; if items
        // were replaced by a read-only list, the safe casts would skip both calls and only the
        // notify would run.
        items = ArrayList<AdapterItem>()

        delegatesManager.addDelegate(
            TextContainerDelegate(eventProcessor)
        )
        delegatesManager.addDelegate(
            RowEditDelegate(inflater, eventProcessor)
        )
        delegatesManager.addDelegate(
            BaseRowItemDelegate(inflater, eventProcessor)
        )
        delegatesManager.addDelegate(
            OrderPriceAdapterDelegate(inflater, eventProcessor)
        )
    }

    /**
     * Returns the processor itself, so callers can also push events into it.
     */
    fun getEvents(): PublishProcessor<UIEvent> {
        return eventProcessor
    }

    fun setData(items: List<YAdapterItem>) {
        (this.items as? MutableList<AdapterItem>)?.clear()
        (this.items as? MutableList<AdapterItem>)?.addAll(items as Collection<AdapterItem>)
        // A full refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }
}
