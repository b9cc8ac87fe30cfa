/*
 * Places separator rows between filter entries in the list. Separator items are recognised by
 * type. Their holders are built from a layout inflated with the injected inflater and given the
 * shared UI event processor, like every other delegate in this package.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterItemSeparatorAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterItemSeparatorViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterItemSeparatorAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterItemSeparatorAdapterItem, FilterItemSeparatorViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Pure type test; the position and surrounding items are not considered.
        return item is FilterItemSeparatorAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterItemSeparatorViewHolder {
        // Parent is used for layout params only; the view is not added to it here.
        val view: View = inflater.inflate(R.layout.filters_item_separator_item, parent, false)
        // The separator holder receives the processor even though it only draws a divider.
        return FilterItemSeparatorViewHolder(view, processor)
    }
}
