/*
 * Shows a filter toggle row. bind stores the item's meta, sets the switch state and sets the
 * title, adding a trailing new-badge image when the item is flagged new. A tap on the row is
 * forwarded to the switch, so both tap paths end in one handler. That handler emits a
 * SwitchToggled event carrying a copy of the meta with isChecked flipped. bind must run before any
 * tap because meta is lateinit.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.design.util.updateChecked
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterSwitchViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>
): YPayloadViewHolder<FilterSwitchAdapterItem>(itemView, processor, Constant.PAYLOAD_SWITCH) {

    private val switchView = itemView.findViewById<SwitchCompat>(R.id.switch_cmpt)
    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)

    /**
     * Set on each bind; a click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var meta: FilterSwitchItemMeta

    init {
        switchView.setOnClickListener { emitSwitchToggled(processor) }
        // Row taps replay a click on the switch, so the same listener emits the event as for a
        // direct switch tap.
        itemView.setOnClickListener { toggleSwitchClick() }
    }

    override fun bind(item: FilterSwitchAdapterItem) {
        meta = item.meta
        switchView.updateChecked(item.isChecked)
        if(item.isNew) {
            titleView.textWithEndingImage(item.title, R.drawable.pic_badge_new)
        } else {
            titleView.updateText(item.title)
        }
    }

    private fun emitSwitchToggled(processor: Processor<UIEvent,UIEvent>) {
        // The new value comes from the meta saved at the last bind, not from the switch widget;
        // for example, meta with isChecked=false produces an event with isChecked=true.
        val newMeta = meta.run {
            copy(isChecked = !isChecked)
        }
        processor.onNext(
            FilterUiEvent.SwitchToggled(
                newMeta
            )
        )
    }

    private fun toggleSwitchClick() {
        switchView.performClick()
    }
}
