/*
 * Lets the list show FilterFieldTextLargeAdapterItem entries by claiming those items and building
 * their holders from the large text field layout.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldTextLargeAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldTextLargeViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Every holder this delegate creates gets the same inflater and the same UI event processor.
 */
internal class FilterFieldTextLargeAdapterDelegate(
        private val layoutInflater: LayoutInflater,
        private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldTextLargeAdapterItem, FilterFieldTextLargeViewHolder>() {

    /**
     * Matches by type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is FilterFieldTextLargeAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldTextLargeViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        return  FilterFieldTextLargeViewHolder(layoutInflater.inflate(R.layout.filters_field_text_large_item, parent, false), uiEventProcessor)
    }
}
