/*
 * Turns two salary inputs (min and max) into a single CoastRangeChanged event carrying both
 * amounts parsed to Long hundredths, and reports focus changes with the adapter position. The text
 * subscription follows window attachment: it is created on attach and disposed on detach, so only
 * attached holders emit. bind writes the item's values into the fields only when the normalized
 * text differs. normalizeAmount strips the currency string and non-breaking spaces before any
 * comparison or parsing.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Processor

class FilterSalaryRangeViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterSalaryRangeAdapterItem>(itemView, processor, Constant.PAYLOAD_SALARY_RANGE) {

	private val minSalaryView: EditTextComponent = itemView.findViewById(R.id.min_salary_et)
	private val maxSalaryView: EditTextComponent = itemView.findViewById(R.id.max_salary_et)
	private var disposable: Disposable? = null

	/**
	 * A single listener is shared by both fields; it reports only the focus flag and position, not
	 * which field changed.
	 */
	private val focusListener = View.OnFocusChangeListener { v, hasFocus ->
		processor.onNext(FilterUiEvent.InputItemFocusChanged(hasFocus, adapterPosition))
	}

	init {
		itemView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {
				// Any earlier subscription is dropped first so repeated attach calls don't stack
				// duplicate emitters.
				disposable?.dispose()
				val minSalaryChangeEvents = minSalaryView.afterTextChangeEvents()
				val maxSalaryChangeEvents = maxSalaryView.afterTextChangeEvents()
				// combineLatest waits until both fields have emitted once, then emits on each
				// change to either field, paired with the latest value of the other.
				disposable = Observable.combineLatest(minSalaryChangeEvents, maxSalaryChangeEvents, BiFunction<YUIEvent.AfterTextChange, YUIEvent.AfterTextChange, FilterUiEvent.CoastRangeChanged> { minSalary, maxSalary ->
					makeCoastRangeEvent(minSalary, maxSalary)
				})
					.skip(1)
					.subscribe { processor.onNext(it) } // исключаем первый элемент, тк он возвращается сразу при подписке и не имеет смысла
			}

			override fun onViewDetachedFromWindow(v: View) { disposable?.dispose()}
		})
		PriceTextWatcher.setup(com.selmetec.youla.base.resources.R.string.roubles_short, maxSalaryView)
		PriceTextWatcher.setup(com.selmetec.youla.base.resources.R.string.roubles_short, minSalaryView)

		minSalaryView.onFocusChangeListener = focusListener
		maxSalaryView.onFocusChangeListener = focusListener
	}

	private fun normalizeAmount(amount: String) : String {
		val roublesShort = itemView.context.getString(com.selmetec.youla.base.resources.R.string.roubles_short)
		return amount.replace(roublesShort.toRegex(), "").replace(nbspRegex, "")
	}

	internal fun makeCoastRangeEvent(minSalaryEvent: YUIEvent.AfterTextChange, maxSalaryEvent: YUIEvent.AfterTextChange): FilterUiEvent.CoastRangeChanged {
		// A null editable becomes an empty string, which parseAmount turns into -1.
		val minSalary = minSalaryEvent.editable?.toString().orEmpty()
		val maxSalary = maxSalaryEvent.editable?.toString().orEmpty()
		return FilterUiEvent.CoastRangeChanged(parseAmount(minSalary), parseAmount(maxSalary))
	}

	override fun bind(item: FilterSalaryRangeAdapterItem) {
		// Skipping the write when the field already shows the same amount keeps the item produced
		// by this holder's own event from overwriting what the user is typing.
		if (normalizeAmount(maxSalaryView.text.toString()) != item.maxCoast) {
			maxSalaryView.updateText(item.maxCoast)
		}

		if (normalizeAmount(minSalaryView.text.toString()) != item.minCoast) {
			minSalaryView.updateText(item.minCoast)
		}
	}

	/**
	 * The normalized text is parsed as a double and scaled by 100, then truncated: "1500" gives
	 * 150000 and "12.5" gives 1250; empty or non-numeric text falls into the catch and gives -1.
	 */
	private fun parseAmount(amount: String): Long {
		return try {
			val normalizedMaxCoast = normalizeAmount(amount)
			(normalizedMaxCoast.toDouble() * 100).toLong()
		} catch (exception: Exception) {
			return -1
		}
	}
}
