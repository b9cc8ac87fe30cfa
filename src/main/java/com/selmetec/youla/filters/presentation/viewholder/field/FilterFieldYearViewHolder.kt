/*
 * Shows a year filter field as a title and value pair and reports taps on the row. bind refreshes
 * the stored meta and both texts, and colors the value with the item's color. The click listener
 * is set once in init. It sends a FieldYearClick with whatever meta the last bind left, so a tap
 * before any bind sends null.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldYearAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldYearItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterFieldYearViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldYearAdapterItem>(
    itemView,
    processor,
    Constant.PAYLOAD_FIELD_YEAR
) {
    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueView: TextView = itemView.findViewById(R.id.value_tv)

    init {
        itemView.setOnClickListener(this::emitYearClick)
    }

    private var meta: FilterFieldYearItemMeta? = null

    override fun bind(item: FilterFieldYearAdapterItem) {
        meta = item.meta

        titleView.updateText(item.title)
        valueView.updateText(item.value)
        valueView.setTextColor(item.valueTextColor)
    }

    /**
     * The clicked view is ignored, because the event is identified only by the stored meta.
     */
    private fun emitYearClick(view: View) {
        processor.onNext(FilterUiEvent.FieldYearClick(meta))
    }
}
