/*
 * Shows a select filter field as a title and its current value, with the value's color chosen by
 * the item. Tapping the view sends a select-click event with the meta from the latest bind to the
 * shared processor. Before any bind the click is ignored, since there is no meta to send.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterFieldSelectViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldSelectAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_SELECT) {

    /**
     * Replaced on every bind; a null value means no click event can be sent.
     */
    private var meta: FilterFieldSelectItemMeta? = null

    private val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    private val contentTv: TextView = itemView.findViewById(R.id.content_tv)

    init {
        // Set once here; the holder is passed so the click reads the meta current at tap time.
        itemView.setOnClickListener { onSelectClicked(this, processor, it) }
    }

    private fun onSelectClicked(holder: FilterFieldSelectViewHolder,
                                processor: Processor<UIEvent, UIEvent>,
                                view: View?) {
        // Sends nothing until bind has stored a meta.
        holder.meta?.also { meta ->
            processor.onNext(FilterUiEvent.FieldSelectClick(meta))
        }
    }

    override fun bind(item: FilterFieldSelectAdapterItem) {
        meta = item.meta

        titleTv.updateText(item.title)
        contentTv.updateText(item.value)

        // The color is set on every bind, so a reused view always shows the color of the item now
        // bound.
        contentTv.setTextColorResource(item.valueTextColorRes)
    }
}
