/*
 * Matches FilterPickerAdapterItem entries and builds FilterPickerViewHolder instances from the
 * filter_picker_item layout. The processor given at construction is passed to every holder, so
 * each picker row created here shares that one processor with the caller.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.FilterPickerViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class FilterPickerAdapterDelegate(
        private val inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterPickerAdapterItem, FilterPickerViewHolder>() {

    private val processor: Processor<UIEvent, UIEvent> = processor

    /**
     * Only the item's type is checked; items and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is FilterPickerAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FilterPickerViewHolder =
            FilterPickerViewHolder(inflater.inflate(R.layout.filter_picker_item, parent, false), processor)
}
