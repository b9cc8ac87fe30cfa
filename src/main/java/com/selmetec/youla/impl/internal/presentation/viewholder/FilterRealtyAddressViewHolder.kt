/*
 * Shows a realty address row in the filter list: bind puts the item's title and value into two
 * text views and keeps its meta. A click on the row sends RealtyAddressClick with that meta into
 * the shared UI event processor.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterRealtyAddressViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterRealtyAddressAdapterItem>(itemView, processor, Constant.PAYLOAD_REALTY_ADDRESS) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val contentView: TextView = itemView.findViewById(R.id.content_tv)
    /**
     * Written only in bind. bind must run before the row can be clicked, because the click handler
     * reads this lateinit field.
     */
    private lateinit var meta: FilterRealtyAddressItemMeta

    init {
        // The listener is set once per holder but reads meta only when the click happens. After
        // the holder is recycled and bound again, the event carries the newest item's meta.
        itemView.setOnClickListener { onItemClick(processor, this) }
    }

    private fun onItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: FilterRealtyAddressViewHolder
    ) {
        processor.onNext(FilterUiEvent.RealtyAddressClick(holder.meta))
    }

    override fun bind(item: FilterRealtyAddressAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        contentView.updateText(item.value)
    }
}
