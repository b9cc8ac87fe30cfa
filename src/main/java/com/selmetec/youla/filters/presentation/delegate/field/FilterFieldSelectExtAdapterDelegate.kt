/*
 * Supplies extended select field rows to the filters list. Items of
 * FilterFieldSelectExtAdapterItem are claimed by type, and each row is the select_ext layout
 * wrapped in a FilterFieldSelectExtViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldSelectExtAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldSelectExtViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * This type is distinct from FilterFieldSelectAdapterItem, so the plain select delegate and this
 * one each claim only their own items.
 */
class FilterFieldSelectExtAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldSelectExtAdapterItem, FilterFieldSelectExtViewHolder>() {

    /**
     * The match depends on runtime type alone; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldSelectExtAdapterItem

    /**
     * attachToRoot false means the parent provides layout params but the view is not added to it
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldSelectExtViewHolder =
        FilterFieldSelectExtViewHolder(layoutInflater.inflate(R.layout.filters_field_select_ext_item, parent, false), uiEventProcessor)
}
