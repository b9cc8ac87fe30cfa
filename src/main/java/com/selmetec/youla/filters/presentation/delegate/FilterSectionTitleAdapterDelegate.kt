/*
 * Supplies the list adapter with section title rows. isForViewType claims items of
 * FilterSectionTitleAdapterItem, and onCreateViewHolder inflates the section title layout into a
 * FilterSectionTitleViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterSectionTitleAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterSectionTitleViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Both dependencies are held for the delegate's lifetime, so every holder it creates shares one
 * inflater and one UIEvent processor.
 */
class FilterSectionTitleAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSectionTitleAdapterItem, FilterSectionTitleViewHolder>() {

    /**
     * Matches on runtime type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterSectionTitleAdapterItem

    /**
     * attachToRoot is false, so the parent's layout params apply but the view is not added to the
     * parent here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterSectionTitleViewHolder =
        FilterSectionTitleViewHolder(layoutInflater.inflate(R.layout.filters_section_title_item, parent, false), uiEventProcessor)
}
