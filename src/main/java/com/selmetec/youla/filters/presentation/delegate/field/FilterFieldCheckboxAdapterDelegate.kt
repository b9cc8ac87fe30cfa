/*
 * Supplies checkbox field rows to the filters list. Items of FilterFieldCheckboxAdapterItem are
 * claimed by type, and each row is the checkbox layout wrapped in a FilterFieldCheckboxViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldCheckboxAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldCheckboxViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Holds one inflater and one UIEvent processor, passing the same processor to every checkbox
 * holder it builds.
 */
class FilterFieldCheckboxAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldCheckboxAdapterItem, FilterFieldCheckboxViewHolder>() {

    /**
     * Decides by runtime type only; the items list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldCheckboxAdapterItem

    /**
     * The view is inflated against the parent but not attached to it, since attachToRoot is false.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldCheckboxViewHolder =
        FilterFieldCheckboxViewHolder(layoutInflater.inflate(R.layout.filters_field_checkbox_item, parent, false), uiEventProcessor)
}
