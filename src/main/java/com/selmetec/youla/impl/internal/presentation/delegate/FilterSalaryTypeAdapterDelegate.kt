/*
 * Claims salary type items in a delegating list adapter and creates FilterSalaryTypeViewHolder
 * instances over the salary type layout. Each holder is wired to the same UI event processor
 * passed in at construction.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.ViewGroup

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterSalaryTypeViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterSalaryTypeAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSalaryTypeAdapterItem, FilterSalaryTypeViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // The list and position parameters go unused, and matching depends on the item's class
        // alone, so subclasses of the item type also match.
        return item is FilterSalaryTypeAdapterItem
    }


    override fun onCreateViewHolder(parent: ViewGroup): FilterSalaryTypeViewHolder {
        return FilterSalaryTypeViewHolder(parent.inflate(R.layout.filters_salary_type_item), processor)
    }
}
