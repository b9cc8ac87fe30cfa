/*
 * Shows label rows in the filters list. A label item is matched by its type. The holder gets a
 * view from the injected inflater plus the shared UI event processor, so it reports into the same
 * stream as the other rows.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLabelAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterLabelViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class FilterLabelAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterLabelAdapterItem, FilterLabelViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Matches by runtime type alone; items and position are ignored.
        return item is FilterLabelAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterLabelViewHolder {
        // Inflated unattached, with parent giving layout params only.
        val view: View = inflater.inflate(R.layout.filters_label_item, parent, false)
        // All label holders share the one processor this delegate was constructed with.
        return FilterLabelViewHolder(view, processor)
    }
}
