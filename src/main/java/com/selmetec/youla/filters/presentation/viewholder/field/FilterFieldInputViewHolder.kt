/*
 * Shows an editable filter field and reports typing as FieldInputChanged events. bind sets the
 * title, the keyboard type and the colors, then writes the value. It then replaces the text-change
 * subscription, so only the latest bind's subscription is active. A tap on the row focuses the
 * input and opens the keyboard.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldInputAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldInputItemMeta
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.textChanges
import com.selmetec.youla.utils.ktx.updateTextWithSelection
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

class FilterFieldInputViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>
): YPayloadViewHolder<FilterFieldInputAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_INPUT) {

    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)
    private val valueView = itemView.findViewById<EditText>(R.id.value_et)

    private var textChangesDisposable: Disposable? = null

    private var meta: FilterFieldInputItemMeta? = null

    init {
        // A local helper: a tap anywhere on the row moves focus into the edit field and shows the
        // keyboard.
        fun focusInput() {
            valueView.requestFocus()
            valueView.showKeyboard()
        }

        itemView.setOnClickListener { focusInput() }
    }

    override fun bind(item: FilterFieldInputAdapterItem) {
        meta = item.meta

        titleView.text = item.title
        // For example, an integer field gets a digits-only keyboard, a float field gets digits
        // plus a decimal point, and any other type falls back to plain text.
        valueView.inputType = when(item.inputType) {
            Constant.WIDGET_DATA_TYPE_INT -> InputType.TYPE_CLASS_NUMBER
            Constant.WIDGET_DATA_TYPE_FLOAT -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }
        titleView.setTextColor(item.titleColor)
        valueView.setTextColor(item.valueColor)
        // The old subscription is disposed before the text is written, so writing the bound value
        // does not report an edit with the new meta through the previous stream.
        textChangesDisposable?.dispose()
        valueView.updateTextWithSelection(item.value)

        textChangesDisposable?.dispose()
        // Each bind starts a fresh stream that maps events to strings and drops the first
        // Constant.INIT_EMITS_COUNT emissions. Later edits become FieldInputChanged events built
        // from the current meta.
        textChangesDisposable = valueView.textChanges
            .map(TextChangeMapper::invoke)
            .skip(Constant.INIT_EMITS_COUNT)
            .subscribe { newValue ->
                meta?.let { nonNullMeta ->
                    processor.onNext(
                        FilterUiEvent.FieldInputChanged(
                            nonNullMeta.run {
                                // Only field.value is replaced in the copy; every other meta
                                // property matches the last bind.
                                copy(field = field.copy(
                                    value = newValue
                                ))
                            }
                        )
                    )
                }
            }
    }
}
