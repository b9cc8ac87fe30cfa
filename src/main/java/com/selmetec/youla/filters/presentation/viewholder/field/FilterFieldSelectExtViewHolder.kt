/*
 * Shows an external select filter field as a title and a value, and sends a click event for it to
 * the shared processor. The listener is set once and reads the meta from the most recent bind when
 * tapped.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldSelectExtAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectExtItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterFieldSelectExtViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldSelectExtAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_SELECT_EXT) {

    /**
     * Replaced on every bind; null before the first one.
     */
    private var meta: FilterFieldSelectExtItemMeta? = null

    private val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    private val valueTv: TextView = itemView.findViewById(R.id.value_tv)

    init {
        // Passing the holder lets the listener read the meta current at click time rather than at
        // creation.
        itemView.setOnClickListener { onItemClicked(processor, this) }
    }

    override fun bind(item: FilterFieldSelectExtAdapterItem) {
        meta = item.meta

        titleTv.updateText(item.title)
        valueTv.updateText(item.value)
    }

    private fun onItemClicked(processor: Processor<UIEvent, UIEvent>,
                              holder: FilterFieldSelectExtViewHolder) {
        // The meta is sent as is, so a click before any bind sends an event with a null meta.
        processor.onNext(FilterUiEvent.FieldSelectExtClick(holder.meta))
    }
}
