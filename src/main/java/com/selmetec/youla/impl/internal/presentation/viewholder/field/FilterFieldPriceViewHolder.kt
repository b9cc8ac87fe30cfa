/*
 * Binds a price filter row: it shows the title, picks the keyboard type from the item's input
 * type, and turns user edits into FieldPriceChanged events. Each event carries a copy of the bound
 * meta with the parsed price. Each bind replaces meta, and the subscriber reads it when an edit
 * arrives, so events use the latest bound item. Tapping anywhere on the row focuses the field and
 * opens the keyboard.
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
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPriceAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPriceItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.getTextChanges
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

class FilterFieldPriceViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldPriceAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_PRICE) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val valueView: EditText = itemView.findViewById(R.id.value_et)
    /**
     * Replaced on every bind. While it is null, edits are dropped instead of sent.
     */
    private var meta: FilterFieldPriceItemMeta? = null
    private var textSubscription: Disposable? = null

    init {
        itemView.setOnClickListener { focusAndShowKeyboard() }
    }

    override fun bind(item: FilterFieldPriceAdapterItem) = with(item) {
        this@FilterFieldPriceViewHolder.meta = item.meta
        titleView.text = title
        // "int" allows digits only and "float" also allows a decimal point. Any other value falls
        // back to plain text input.
        valueView.inputType = when (inputType) {
            "int" -> InputType.TYPE_CLASS_NUMBER
            "float" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }
        titleView.setTextColor(titleColor)
        valueView.setTextColor(valueColor)
        // Drop the previous item's subscription before setting the text and subscribing again, so
        // a recycled holder does not send the bound text or events for earlier bindings.
        textSubscription?.dispose()
        valueView.updateTextWithSelection(value)
        // skip(1) discards the stream's first emission, so only later emissions become price
        // events.
        textSubscription = valueView.getTextChanges()
            .skip(1)
            .map(YUIEvent.TextChange::newText)
            // Strip non-breaking spaces; unparsable input becomes -1.0
            .map { it.replace("\u00A0", "").toDoubleOrNull() ?: -1.0 }
            .subscribe {
                this@FilterFieldPriceViewHolder.meta
                    ?.let { meta ->
                        val field = meta.field.copy(price = it)
                        processor.onNext(FilterUiEvent.FieldPriceChanged(meta.copy(field = field)))
                    }
            }
    }

    /**
     * Focus is requested first so that the keyboard opens for this field.
     */
    private fun focusAndShowKeyboard() {
        valueView.requestFocus()
        valueView.showKeyboard()
    }
}
