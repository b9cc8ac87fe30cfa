/*
 * Binds a profile-data filter row from its adapter item and reports row taps on the shared
 * processor. bind stores the item's meta, and the click listener set up once in init reads it at
 * tap time, so each tap carries the meta of the item currently bound.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldProfileDataAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldProfileDataItemMeta
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

/**
 * Profile data row: a title in the item's color, a value and an optional arrow; taps are reported
 * with the bound meta.
 */
class FilterFieldProfileDataViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldProfileDataAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_PROFILE_DATA) {

    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueView: TextView = itemView.findViewById(R.id.value_tv)
    private val arrowView: View = itemView.findViewById(R.id.arrow_iv)

    /**
     * If the row is tapped before the first bind, reading this lateinit meta throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meta: FilterFieldProfileDataItemMeta

    init {
        itemView.setOnClickListener { processor.onNext(FilterUiEvent.FieldProfileDataClick(meta)) }
    }

    override fun bind(item: FilterFieldProfileDataAdapterItem) {
        meta = item.meta
        titleView.updateText(item.title)
        // The color is set on every bind because a recycled view keeps the color of its last item.
        titleView.setTextColor(item.titleTextColor)
        valueView.updateText(item.value)
        // The arrow's visibility is also set on each bind, so a recycled holder does not keep the
        // arrow state of a previous item.
        arrowView.updateVisible(item.isArrowVisible)
    }
}
