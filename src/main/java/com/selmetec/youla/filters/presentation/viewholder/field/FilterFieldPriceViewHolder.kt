/*
 * Shows one filter price field as a title and an editable value, and reports each user edit as a
 * price-change event. bind stores the item's meta, sets the title, input type, colors and current
 * value, then subscribes to text changes. Each change is parsed to a double and published on the
 * shared processor inside a copy of the stored meta.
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
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPriceAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPriceItemMeta
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateTextWithSelection
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

class FilterFieldPriceViewHolder(
	itemView: View,
	processor: Processor<UIEvent, UIEvent>
): YPayloadViewHolder<FilterFieldPriceAdapterItem>(itemView, processor, Constant.PAYLOAD_FIELD_PRICE) {

	private val titleView: TextView = itemView.findViewById(R.id.title_tv)

	private val valueView: EditText = itemView.findViewById(R.id.value_et)

	private var priceDisposable: Disposable? = null

	private var meta: FilterFieldPriceItemMeta? = null

	init {
		// Tapping anywhere in the row focuses the value field and opens the keyboard, so the whole
		// row acts as the input.
		itemView.setOnClickListener {
			valueView.requestFocus()
			valueView.showKeyboard()
		}
	}

	override fun bind(item: FilterFieldPriceAdapterItem) {
		meta = item.meta
		titleView.text = item.title
		// Integer data allows digits only, float data also allows a decimal point, and any other
		// type falls back to plain text.
		valueView.inputType = when {
			item.inputType == Constant.WIDGET_DATA_TYPE_INT -> InputType.TYPE_CLASS_NUMBER
			item.inputType == Constant.WIDGET_DATA_TYPE_FLOAT -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
			else -> InputType.TYPE_CLASS_TEXT
		}

		titleView.setTextColor(item.titleColor)
		valueView.setTextColor(item.valueColor)
		// The holder is recycled, so the previous text subscription is disposed first; otherwise
		// edits would be published once per past bind, and the text set here as an edit.
		priceDisposable?.dispose()
		valueView.updateTextWithSelection(item.value)

		// The first Constant.INIT_EMITS_COUNT emissions are skipped. Text that fails to parse,
		// such as "12,5" or "abc", becomes Constant.NO_VALUE_DOUBLE rather than an error.
		priceDisposable = valueView.getTextChanges()
			.skip(Constant.INIT_EMITS_COUNT)
			.map(YUIEvent.TextChange::newText)
			.map { t: String ->
				// non-breaking spaces are removed before parsing
				t.replace("\u00a0", "").toDoubleOrNull() ?: Constant.NO_VALUE_DOUBLE
			}
			.subscribe(::publishPrice)
	}

	private fun publishPrice(value: Double) {
		// If meta is null, nothing is sent. Otherwise the event carries a copy whose field holds
		// the new price, and the stored meta is left unchanged.
		meta?.let {
			processor.onNext(FilterUiEvent.FieldPriceChanged(it.copy(field = it.field.copy(price = value))))
		}
	}
}
