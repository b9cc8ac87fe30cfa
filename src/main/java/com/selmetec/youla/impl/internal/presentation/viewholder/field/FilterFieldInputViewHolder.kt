/*
 * Binds an editable filter field. bind sets the title, an input type chosen from a string key, the
 * colours and the current value, then subscribes to text changes and emits FieldInputChanged with
 * a copy of meta whose field value is the new text. Tapping anywhere on the row focuses the edit
 * field and opens the keyboard.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.ktx.updateTextWithSelection
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldInputAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldInputItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.ktx.getTextChanges

import io.reactivex.disposables.Disposable

import org.reactivestreams.Processor

class FilterFieldInputViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldInputAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_INPUT) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueEdit: EditText = itemView.findViewById(R.id.value_et)

    private var meta: FilterFieldInputItemMeta? = null
    private var textChangesDisposable: Disposable? = null

    init {
        itemView.setOnClickListener {
            valueEdit.requestFocus()
            valueEdit.showKeyboard()
        }
    }

    override fun bind(item: FilterFieldInputAdapterItem) {
        meta = item.meta

        titleView.text = item.title
        // "int" allows digits only, "float" allows digits with a decimal point, and any other key,
        // including an unknown one, falls back to plain text.
        valueEdit.inputType = when (item.inputType) {
            "int" -> InputType.TYPE_CLASS_NUMBER
            "float" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }

        titleView.setTextColor(item.titleColor)
        valueEdit.setTextColor(item.valueColor)
        // The old subscription reads meta at emission time, and meta now holds the new item. If it
        // stayed active, setting the value below would be reported as a user edit for the new
        // item.
        textChangesDisposable?.dispose()
        valueEdit.updateTextWithSelection(item.value)

        textChangesDisposable?.dispose()
        textChangesDisposable = valueEdit.getTextChanges()
            .map { it.newText }
            .skip(1)
            .subscribe { value ->
                meta?.let { meta ->
                    processor.onNext(FilterUiEvent.FieldInputChanged(
                        meta.copy(
                            field = meta.field.copy(
                                value = value
                            )
                        )
                    ))
                }
            }
    }

}
