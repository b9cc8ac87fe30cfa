/*
 * Renders a filter row with a title and a switch, and turns user taps into SwitchToggled events on
 * the shared processor. A tap anywhere on the row is passed to the switch, so a single click
 * listener on the switch produces the event. The event is built from the meta saved by bind, so
 * bind must run before any tap because meta is lateinit.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.util.updateChecked
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class FilterSwitchViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterSwitchAdapterItem>(itemView, processor, Constant.PAYLOAD_SWITCH) {

    private val switchCompat: SwitchCompat =
        itemView.findViewById(R.id.switch_cmpt)
    private val titleView: TextView =
        itemView.findViewById(R.id.title_tv)

    private lateinit var meta: FilterSwitchItemMeta

    init {
        switchCompat.setOnClickListener {
            // The new state is the inverse of the bound meta's isChecked, not read from the
            // switch; for example, meta bound with isChecked=false sends a copy with true.
            processor.onNext(FilterUiEvent.SwitchToggled(meta.copy(isChecked = !meta.isChecked)))
        }
        itemView.setOnClickListener {
            switchCompat.performClick()
        }
    }

    override fun bind(item: FilterSwitchAdapterItem) {
        meta = item.meta
        switchCompat.updateChecked(item.isChecked)

        // New items get the badge drawable appended after the title; other items show plain text.
        if (item.isNew) {
            titleView.textWithEndingImage(item.title, com.selmetec.youla.base.design_resources.R.drawable.ic_badge_new)
        } else {
            titleView.updateText(item.title)
        }
    }

}
