/*
 * Binds a checkbox to a filter field and emits FieldCheckboxToggled with a copy of the meta whose
 * nested field carries the new checked state. Meta is nullable so that bind can mute the listener
 * while it sets the state itself.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.CheckBox

import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldCheckboxAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldCheckboxItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class FilterFieldCheckboxViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldCheckboxAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_CHECKBOX) {

    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox_cb)

    private var meta: FilterFieldCheckboxItemMeta? = null

    init {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            meta?.let { meta ->
                processor.onNext(FilterUiEvent.FieldCheckboxToggled(
                    meta.copy(
                        field = meta.field.copy(
                            isChecked = isChecked
                        )
                    )
                ))
            }
        }
    }

    override fun bind(item: FilterFieldCheckboxAdapterItem) {
        // Clearing meta first means the listener, which also fires on programmatic changes, finds
        // null and sends nothing; only user toggles after bind become events.
        meta = null
        checkBox.isChecked = item.isChecked
        meta = item.meta
    }
}
