/*
 * Handles FilterSalaryTypeAdapterItem entries by inflating filters_salary_type_item through the
 * parent's inflate extension and wrapping it in a FilterSalaryTypeViewHolder. All holders built by
 * one delegate receive the same processor instance that was given to its constructor.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterSalaryTypeViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class FilterSalaryTypeAdapterDelegate(processor: Processor<UIEvent, UIEvent>) 
    : YListDelegate<FilterSalaryTypeAdapterItem, FilterSalaryTypeViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * Only the item's type decides the match.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean 
            = item is FilterSalaryTypeAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterSalaryTypeViewHolder 
            = FilterSalaryTypeViewHolder(parent.inflate(R.layout.filters_salary_type_item), processor)
}
