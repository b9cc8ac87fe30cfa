/*
 * Shows the realty city row of the filter list with a title and its current value. Each bind
 * stores the item's meta, and a tap on the row emits RealtyCityClick carrying the meta from the
 * most recent bind through the processor.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterRealtyCityViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterRealtyCityAdapterItem>(itemView, processor, Constant.PAYLOAD_REALTY_CITY) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val contentView: TextView = itemView.findViewById(R.id.content_tv)
    /**
     * Lateinit and assigned by bind, so a click can only be handled once the holder has been
     * bound.
     */
    private lateinit var meta: FilterRealtyCityItemMeta

    init {
        // Registered once when the holder is created. Because meta is read at click time, a
        // recycled holder always reports the item it currently shows.
        itemView.setOnClickListener { onItemClick(processor, this) }
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, holder: FilterRealtyCityViewHolder) {
        processor.onNext(FilterUiEvent.RealtyCityClick(holder.meta))
    }

    override fun bind(item: FilterRealtyCityAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        contentView.updateText(item.value)
    }
}
