/*
 * Renders an editable multi-line filter field and reports each user edit as an event. `bind` fills
 * in the hint, the text, the colours and the chars-left label from the adapter item and stores the
 * item's meta. It then replaces any earlier text-change subscription with a new one. Each later
 * text change copies the stored meta with the new field value and pushes a `FieldTextAreaChanged`
 * event into the processor. Tapping anywhere on the row focuses the input and opens the keyboard.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateTextWithSelection
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldTextAreaAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldTextAreaItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.getTextChanges
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

class FilterFieldTextAreaViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFieldTextAreaAdapterItem>(
    itemView,
    processor,
    Constant.PAYLOAD_FIELD_TEXT_AREA
) {
    private val inputLayout = itemView.findViewById<TextInputLayout>(R.id.value_container_ti)

    private val editText = itemView.findViewById<EditText>(R.id.value_et)

    private val charsLeftView = itemView.findViewById<TextView>(R.id.chars_left_tv)

    private var textChangesDisposable: Disposable? = null

    /**
     * Read by the subscriber at emit time, so events always carry the meta of the latest bind. It
     * is null until the first bind, and the subscriber sends nothing while it is null.
     */
    private var meta: FilterFieldTextAreaItemMeta? = null

    init {
        // Set once here rather than in `bind`, because the holder is reused across many binds.
        itemView.setOnClickListener { focusAndShowKeyboard() }
    }

    public override fun bind(item: FilterFieldTextAreaAdapterItem) {
        meta = item.meta

        inputLayout.hint = item.hint

        editText.updateTextWithSelection(item.value)

        editText.updateColor(item.valueTextColor)

        charsLeftView.updateColor(item.charsLeftTextColor)

        charsLeftView.updateText(item.charsLeftTitle)

        // The holder is recycled, so without this dispose each rebind would add one more
        // subscriber and a single keystroke would send duplicate events.
        textChangesDisposable?.dispose()

        // Only `field.value` is replaced, and in a copy. The stored meta stays as bound, so the
        // next change again starts from it.
        textChangesDisposable = editText
            .getTextChanges()
            .map(YUIEvent.TextChange::newText)
            .skip(1L) // skip the first emitted value
            .subscribe { newText ->
                meta?.let { meta ->
                    val newMeta = meta.copy(
                        field = meta.field.copy(
                            value = newText
                        )
                    )

                    processor.onNext(FilterUiEvent.FieldTextAreaChanged(newMeta))
                }
            }
    }

    /**
     * Focus is requested first so that the keyboard that opens types into this field.
     */
    private fun focusAndShowKeyboard() {
        editText.requestFocus()

        editText.showKeyboard()
    }
}
