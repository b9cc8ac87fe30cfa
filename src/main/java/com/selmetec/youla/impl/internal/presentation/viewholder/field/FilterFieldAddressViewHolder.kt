/*
 * Shows the title and value of an address filter field, each in the colours carried by the item,
 * and emits FieldAddressClick when the row is tapped. The click listener is set once in init and
 * reads meta at click time, so it sends the meta from the latest bind even after the holder is
 * reused. Because meta is lateinit, a tap before the first bind throws.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.TextView

import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldAddressAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldAddressItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class FilterFieldAddressViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldAddressAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_ADDRESS) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueView: TextView = itemView.findViewById(R.id.value_tv)

    private lateinit var meta: FilterFieldAddressItemMeta

    init {
        itemView.setOnClickListener {
            processor.onNext(FilterUiEvent.FieldAddressClick(meta))
        }
    }

    override fun bind(item: FilterFieldAddressAdapterItem) {
        meta = item.meta

        titleView.updateText(item.title)
        // Colours are set on every bind because the holder is reused; skipping them would leave
        // the previous item's colours.
        titleView.setTextColor(item.titleTextColor)

        valueView.updateText(item.value)
        valueView.setTextColor(item.valueTextColor)
    }
}
