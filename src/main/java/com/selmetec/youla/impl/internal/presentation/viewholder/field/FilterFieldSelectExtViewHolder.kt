/*
 * Shows a select field's title and value and reports a click anywhere on the row as a select-ext
 * click event. The event carries the meta from the latest bind. meta is lateinit, so bind must run
 * before the first click or reading it throws.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldSelectExtAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldSelectExtItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterFieldSelectExtViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldSelectExtAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_SELECT_EXT) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueView: TextView = itemView.findViewById(R.id.value_tv)
    private lateinit var meta: FilterFieldSelectExtItemMeta

    init {
        itemView.setOnClickListener {
            // meta is read when the click happens, so after a rebind the event carries the newest
            // item's meta.
            processor.onNext(FilterUiEvent.FieldSelectExtClick(meta))
        }
    }

    override fun bind(item: FilterFieldSelectExtAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        valueView.updateText(item.value)
    }
}
