/*
 * Displays the search radius row in the realty filters, filling title and value text views from
 * the bound item. Clicking the row pushes RealtyRadiusClick with the meta saved during the last
 * bind into the processor.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterRealtyRadiusViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterRealtyRadiusAdapterItem>(itemView, processor, Constant.PAYLOAD_REALTY_RADIUS) {

    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)
    private val contentView = itemView.findViewById<TextView>(R.id.content_tv)
    /**
     * Filled in by bind. The click path depends on it being set first, since reading an unassigned
     * lateinit field throws.
     */
    private lateinit var meta: FilterRealtyRadiusItemMeta

    init {
        // One listener for the holder's lifetime. It reads meta when tapped, so rebinding to
        // another item changes what the next click sends.
        itemView.setOnClickListener { onItemClick(processor, this) }
    }

    private fun onItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: FilterRealtyRadiusViewHolder
    ) {
        processor.onNext(FilterUiEvent.RealtyRadiusClick(holder.meta))
    }

    override fun bind(item: FilterRealtyRadiusAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        contentView.updateText(item.value)
    }
}
