/*
 * Binds one multi-line text filter field to a list row and reports each user edit through the
 * shared event processor. bind stores the item's meta and pushes the hint, text, colors and
 * remaining-characters label onto the views. It then swaps any earlier text-change subscription
 * for a new one. Each later text change becomes a FieldTextAreaChanged event carrying a copy of
 * the meta with the new text as its field value. Tapping anywhere on the row focuses the input and
 * opens the keyboard.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldTextAreaAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldTextAreaItemMeta
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.ktx.updateTextWithSelection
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
    private val valueContainer: TextInputLayout = itemView.findViewById(R.id.value_container_ti)
    private val valueEditText: EditText = itemView.findViewById(R.id.value_et)
    private val charsLeftView: TextView = itemView.findViewById(R.id.chars_left_tv)
    /**
     * Holds the one live text-change subscription. bind disposes it before subscribing again, so a
     * reused holder does not keep emitting for an earlier binding as well as the current one.
     */
    private var disposable: Disposable? = null

    private var meta: FilterFieldTextAreaItemMeta? = null

    init {
        itemView.setOnClickListener {
            valueEditText.requestFocus()
            valueEditText.showKeyboard()
        }
    }

    override fun bind(item: FilterFieldTextAreaAdapterItem) {
        meta = item.meta

        valueContainer.hint = item.hint

        valueEditText.updateTextWithSelection(item.value)
        valueEditText.updateColor(item.valueTextColor)

        charsLeftView.updateColor(item.charsLeftTextColor)
        charsLeftView.updateText(item.charsLeftTitle)

        disposable?.dispose()
        // Drops the first Constant.INIT_EMITS_COUNT change events of each new subscription, so
        // only later changes produce events.
        disposable = valueEditText.getTextChanges()
            .map(TextChangeToText::invoke)
            .skip(Constant.INIT_EMITS_COUNT)
            .subscribe { text ->
                meta?.let {
                    // Reads the meta field when the change arrives rather than when bind ran. The
                    // copy leaves the stored meta as it was bound, so every event starts from that
                    // meta plus the latest text only.
                    processor.onNext(FilterUiEvent.FieldTextAreaChanged(it.copy(it.field.copy(value = text))))
                }
            }
    }

    private object TextChangeToText : Function1<YUIEvent.TextChange, String> {
        override fun invoke(change: YUIEvent.TextChange): String {
            return change.newText
        }
    }
}
