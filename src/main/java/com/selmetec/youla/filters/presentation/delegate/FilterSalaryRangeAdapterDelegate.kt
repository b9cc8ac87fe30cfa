/*
 * Matches FilterSalaryRangeAdapterItem entries and builds their holders from the
 * filters_salary_range_item layout, which is inflated through the parent's inflate extension
 * rather than an injected LayoutInflater. The processor passed to the constructor goes unchanged
 * to every FilterSalaryRangeViewHolder created here.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterSalaryRangeViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class FilterSalaryRangeAdapterDelegate(processor: Processor<UIEvent, UIEvent>) 
    : YListDelegate<FilterSalaryRangeAdapterItem, FilterSalaryRangeViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * Matching depends on the item's type only.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean 
            = item is FilterSalaryRangeAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterSalaryRangeViewHolder 
            = FilterSalaryRangeViewHolder(parent.inflate(R.layout.filters_salary_range_item), processor)
}
