/*
 * Maps profile data field items to their view holders. isForViewType accepts an item solely by its
 * class, and onCreateViewHolder inflates the profile data layout and creates a
 * FilterFieldProfileDataViewHolder with the shared processor. Because the processor is injected
 * once, every profile data holder made by this delegate is handed the same instance.
 */
package com.selmetec.youla.impl.internal.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldProfileDataAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.field.FilterFieldProfileDataViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterFieldProfileDataAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldProfileDataAdapterItem, FilterFieldProfileDataViewHolder>() {

    /**
     * Returns true for FilterFieldProfileDataAdapterItem and its subclasses. The items and
     * position arguments have no effect.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is FilterFieldProfileDataAdapterItem

    /**
     * The view is created unattached. It takes its layout params from parent, and the list
     * attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldProfileDataViewHolder =
        FilterFieldProfileDataViewHolder(
            inflater.inflate(R.layout.filters_field_profile_data_item, parent, false),
            processor
        )
}
