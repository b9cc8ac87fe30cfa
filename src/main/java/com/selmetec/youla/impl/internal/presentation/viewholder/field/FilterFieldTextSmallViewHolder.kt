/*
 * Shows a read-only line of small text in the filter list. `bind` saves the item's meta and writes
 * the item's text to the one `TextView`. Nothing here sends events or reads the saved meta back.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldTextSmallAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldTextSmallItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterFieldTextSmallViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldTextSmallAdapterItem>(
    itemView,
    processor,
    Constant.PAYLOAD_FIELD_TEXT_SMALL
) {
    private val textView = itemView.findViewById<TextView>(R.id.text_tv)

    /**
     * `lateinit`, so it has no value until `bind` runs, and reading it earlier throws.
     */
    private lateinit var meta: FilterFieldTextSmallItemMeta

    public override fun bind(item: FilterFieldTextSmallAdapterItem) {
        meta = item.meta

        textView.updateText(item.text)
    }
}
