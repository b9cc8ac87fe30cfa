/*
 * Shows a larger, read-only text line for a filter field in the list and sends no events of its
 * own. Each bind stores the item's meta and copies the item's text into the single text view. A
 * recycled holder therefore shows only the text of the item it was last bound to.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldTextLargeAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldTextLargeItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterFieldTextLargeViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldTextLargeAdapterItem>(
    itemView,
    processor,
    Constant.PAYLOAD_FIELD_TEXT_LARGE
) {
    private val textView: TextView = itemView.findViewById(R.id.text_tv)

    private var meta: FilterFieldTextLargeItemMeta? = null

    /**
     * Overwrites both the stored meta and the shown text on every call, so nothing carries over
     * from a previous item.
     */
    override fun bind(item: FilterFieldTextLargeAdapterItem) {
        meta = item.meta

        textView.updateText(item.text)
    }
}
