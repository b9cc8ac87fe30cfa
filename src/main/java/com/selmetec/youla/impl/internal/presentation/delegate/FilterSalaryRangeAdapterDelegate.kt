/*
 * Supplies salary range rows for a delegating adapter. Items of FilterSalaryRangeAdapterItem are
 * claimed by type, and each new holder wraps the salary range layout, inflated from the parent,
 * together with the constructor's processor.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.ViewGroup

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterSalaryRangeViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class FilterSalaryRangeAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterSalaryRangeAdapterItem, FilterSalaryRangeViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is FilterSalaryRangeAdapterItem
    }

    /**
     * Uses the inflate extension on the parent instead of an injected LayoutInflater, which is why
     * the constructor takes only the processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterSalaryRangeViewHolder =
        FilterSalaryRangeViewHolder(parent.inflate(R.layout.filters_salary_range_item), processor)
}
