/*
 * Lets the list show FilterFieldTextSmallAdapterItem entries by claiming those items and building
 * their holders from the small text field layout.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldTextSmallAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldTextSmallViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * Every holder this delegate creates gets the same inflater and the same UI event processor.
 */
internal class FilterFieldTextSmallAdapterDelegate(
        private val layoutInflater: LayoutInflater,
        private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldTextSmallAdapterItem, FilterFieldTextSmallViewHolder>() {

    /**
     * Matches by type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is FilterFieldTextSmallAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldTextSmallViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        return  FilterFieldTextSmallViewHolder(layoutInflater.inflate(R.layout.filters_field_text_small_item, parent, false), uiEventProcessor)
    }
}
