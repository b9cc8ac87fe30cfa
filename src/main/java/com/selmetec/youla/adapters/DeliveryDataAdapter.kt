/*
 * Renders delivery data rows with four delegates that all share one events processor, so a single
 * subscription sees clicks and edits from every row type.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import com.selmetec.youla.adapters.delegates.BaseRowItemDelegate
import com.selmetec.youla.adapters.delegates.OrderPriceAdapterDelegate
import com.selmetec.youla.adapters.delegates.RowEditDelegate
import com.selmetec.youla.adapters.delegates.TextContainerDelegate
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor
import java.util.ArrayList

class DeliveryDataAdapter(inflater: LayoutInflater) : ListDelegationAdapter<MutableList<YAdapterItem>>() {

    val events = PublishProcessor.create<UIEvent>()

    init {
        // A mutable list is set up front so the non-null assertions in setData hold.
        items = ArrayList()
        delegatesManager.addDelegate(TextContainerDelegate(inflater, events))
        delegatesManager.addDelegate(RowEditDelegate(inflater, events))
        delegatesManager.addDelegate(BaseRowItemDelegate(inflater, events))
        delegatesManager.addDelegate(OrderPriceAdapterDelegate(inflater, events))
    }

    fun setData(items: List<YAdapterItem>) {
        // Copies into the existing list, so later changes to the caller's list don't reach the
        // adapter, and then the whole list is redrawn.
        getItems()!!.clear()
        getItems()!!.addAll(items)
        notifyDataSetChanged()
    }
}
