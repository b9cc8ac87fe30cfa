/*
 * Shows an address filter field whose title and value each have a text color supplied by the item.
 * A tap anywhere on the row emits FieldAddressClick with the meta stored by the last bind. bind
 * must run before any tap because meta is lateinit.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldAddressAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldAddressItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterFieldAddressViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>
): YPayloadViewHolder<FilterFieldAddressAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_ADDRESS) {

    private val valueView = itemView.findViewById<TextView>(R.id.value_tv)
    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)

    private lateinit var meta: FilterFieldAddressItemMeta

    init {
        itemView.setOnClickListener { emitAddressClick(processor) }
    }

    override fun bind(item: FilterFieldAddressAdapterItem) {
        // Kept so the click handler can send the meta of the item currently shown rather than a
        // value captured at construction.
        meta = item.meta
        titleView.updateText(item.title)
        titleView.setTextColor(item.titleTextColor)
        valueView.updateText(item.value)
        valueView.setTextColor(item.valueTextColor)
    }

    private fun emitAddressClick(processor: Processor<UIEvent,UIEvent>) {
        processor.onNext(
            FilterUiEvent.FieldAddressClick(
                meta
            )
        )
    }
}
