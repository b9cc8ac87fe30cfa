/*
 * Shows a checkbox filter field and reports user toggles as FieldCheckboxToggled events. Each
 * event carries a copy of the meta whose nested field has the new checked state. bind briefly
 * clears meta so that setting the checkbox from data does not echo back as a user event.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.CheckBox
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldCheckboxAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldCheckboxItemMeta
import org.reactivestreams.Processor

class FilterFieldCheckboxViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>
): YPayloadViewHolder<FilterFieldCheckboxAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_CHECKBOX) {

    private val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox_cb)

    /**
     * Nullable on purpose; while it is null, the change listener sends nothing.
     */
    private var meta: FilterFieldCheckboxItemMeta? = null

    init {
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            emitCheckboxToggled(processor, isChecked)
        }
    }

    override fun bind(item: FilterFieldCheckboxAdapterItem) {
        // Clearing meta first matters because setting isChecked fires the change listener; with
        // meta null, emitCheckboxToggled skips the event, and meta is restored only after the
        // state is applied.
        meta = null
        checkBox.isChecked = item.isChecked
        meta = item.meta
    }

    private fun emitCheckboxToggled(processor: Processor<UIEvent,UIEvent>, isChecked: Boolean) {
        meta?.let { nonNullMeta ->
            processor.onNext(
                FilterUiEvent.FieldCheckboxToggled(
                    nonNullMeta.run {
                        // Copies both levels so only field.isChecked differs from the bound meta;
                        // for example, a field with isChecked=false becomes true when the user
                        // ticks the box.
                        copy(field = field.copy(isChecked = isChecked))
                    }
                )
            )
        }
    }
}
