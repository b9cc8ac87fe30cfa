/*
 * Supplies profile data field rows to the filters list. isForViewType claims items of
 * FilterFieldProfileDataAdapterItem, and onCreateViewHolder inflates the profile data layout into
 * a FilterFieldProfileDataViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldProfileDataAdapterItem
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldProfileDataViewHolder

/**
 * The inflater and processor are captured once, so every profile data holder shares the same
 * UIEvent processor instance.
 */
class FilterFieldProfileDataAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldProfileDataAdapterItem, FilterFieldProfileDataViewHolder>() {

    /**
     * Any item of this type matches, regardless of where it sits in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldProfileDataAdapterItem

    /**
     * Inflated against the parent for layout params but not attached, since attachToRoot is false.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldProfileDataViewHolder =
        FilterFieldProfileDataViewHolder(layoutInflater.inflate(R.layout.filters_field_profile_data_item, parent, false), uiEventProcessor)
}
