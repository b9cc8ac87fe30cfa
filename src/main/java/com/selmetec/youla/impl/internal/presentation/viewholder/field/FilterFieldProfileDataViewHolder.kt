/*
 * Shows a profile data filter row with its title, value, title color and arrow visibility, and
 * reports taps as FieldProfileDataClick events. The click listener is set once in init and reads
 * meta when the tap happens. A tap therefore reports whichever item was bound last, and bind must
 * have run at least once before any tap.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldProfileDataAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldProfileDataItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterFieldProfileDataViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldProfileDataAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_PROFILE_DATA) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueView: TextView = itemView.findViewById(R.id.value_tv)
    private val arrowView: View = itemView.findViewById(R.id.arrow_iv)

    /**
     * Must be set by bind before the row is clicked. Reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var meta: FilterFieldProfileDataItemMeta

    init {
        itemView.setOnClickListener {
            processor.onNext(FilterUiEvent.FieldProfileDataClick(meta))
        }
    }

    /**
     * Replaces meta so that later clicks send this item's meta, then updates the title and value
     * text, the title color and the arrow visibility.
     */
    override fun bind(item: FilterFieldProfileDataAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        valueView.updateText(item.value)
        titleView.updateColor(item.titleTextColor)
        arrowView.updateVisible(item.isArrowVisible)
    }
}
