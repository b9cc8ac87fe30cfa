/*
 * Connects address field items to their view holder in a delegate-based list. isForViewType claims
 * an item by its runtime class, and onCreateViewHolder inflates the address layout and wraps it in
 * a holder. The inflater and the Processor of UI events are fixed at construction, so every holder
 * made here receives the same processor instance.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldAddressAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldAddressViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldAddressAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldAddressAdapterItem, FilterFieldAddressViewHolder>() {

    /**
     * Only the item's class decides. The items list and position are ignored, so any other
     * AdapterItem subtype returns false.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is FilterFieldAddressAdapterItem

    /**
     * Passing false for attachToRoot lets the parent supply layout params while leaving attachment
     * to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldAddressViewHolder =
        FilterFieldAddressViewHolder(
            inflater.inflate(R.layout.filters_field_address_item, parent, false),
            processor
        )
}
