/*
 * Supplies address field rows to the filters list. isForViewType claims items of
 * FilterFieldAddressAdapterItem, and onCreateViewHolder inflates the address layout into a
 * FilterFieldAddressViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldAddressAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldAddressViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * The inflater and UIEvent processor are fixed at construction and reused for every address row
 * this delegate creates.
 */
class FilterFieldAddressAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldAddressAdapterItem, FilterFieldAddressViewHolder>() {

    /**
     * A pure type check: neighbours and position play no part in the decision.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldAddressAdapterItem

    /**
     * attachToRoot false lets the parent supply layout params without adding the view to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldAddressViewHolder =
        FilterFieldAddressViewHolder(layoutInflater.inflate(R.layout.filters_field_address_item, parent, false), uiEventProcessor)
}
