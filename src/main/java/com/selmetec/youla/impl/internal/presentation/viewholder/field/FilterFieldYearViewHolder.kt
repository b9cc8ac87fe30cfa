/*
 * Shows a year filter field as a title and a value, and turns a tap on the row into a
 * `FieldYearClick` event. The click listener is set once in `init` and reads `meta` on each tap,
 * so every event carries the meta of the latest bind. Because `meta` is `lateinit`, a tap before
 * the first `bind` would throw.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldYearAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldYearItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterFieldYearViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldYearAdapterItem>(
    itemView,
    processor,
    Constant.PAYLOAD_FIELD_YEAR
) {
    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)

    private val valueView = itemView.findViewById<TextView>(R.id.value_tv)

    private lateinit var meta: FilterFieldYearItemMeta

    init {
        itemView.setOnClickListener { emitYearClick() }
    }

    public override fun bind(item: FilterFieldYearAdapterItem) {
        meta = item.meta

        titleView.updateText(item.title)

        valueView.updateText(item.value)
        // `valueTextColor` goes straight to `setTextColor`, so it must be a resolved colour int,
        // not a resource id.
        valueView.setTextColor(item.valueTextColor)
    }

    private fun emitYearClick() {
        processor.onNext(FilterUiEvent.FieldYearClick(meta))
    }
}
