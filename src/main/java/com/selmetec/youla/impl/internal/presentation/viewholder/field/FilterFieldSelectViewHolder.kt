/*
 * Shows a select field's title and value, and colours the value with the resource the item
 * provides. A click on the whole row sends a select click event with the meta from the latest
 * bind.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterFieldSelectViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldSelectAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_SELECT) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val contentView: TextView = itemView.findViewById(R.id.content_tv)
    /**
     * Nullable instead of lateinit: a click before the first bind is silently dropped, not thrown.
     */
    private var meta: FilterFieldSelectItemMeta? = null

    init {
        itemView.setOnClickListener {
            meta?.let {
                processor.onNext(FilterUiEvent.FieldSelectClick(it))
            }
        }
    }

    override fun bind(item: FilterFieldSelectAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        contentView.updateText(item.value)
        // The colour is reapplied on every bind, so a recycled view does not keep the previous
        // item's colour.
        contentView.setTextColorResource(item.valueTextColorRes)
    }
}
