/*
 * Provides a dialog for entering a numeric range, where PRICE is the only RangeType handled.
 * prepareViews binds the two EditTexts, installs price watchers, listens for text changes and
 * fills in the stored bounds. The overridden hooks isValid, isDefault, currentResult and
 * handleReset then read those fields. Prices become hundredths of the entered amount, with -1
 * standing for an empty field, and this encoding drives both validation and the result.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.RangeType
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.math.roundToLong

internal class RangeFilterDialog(
	title: String,
	showReset: Boolean,
	showSearchCounter: Boolean,
	private val from: String? = null,
	private val to: String? = null,
	private val rangeType: RangeType
) : BaseFilterDialog(
	R.layout.filters_range_dialog,
	title,
	showReset,
	showSearchCounter
) {
	private var minEditText: EditText? = null
	private var maxEditText: EditText? = null
	private var textChangeDisposable: Disposable? = null

	/**
	 * This no-argument constructor is used when the framework recreates the dialog; it falls back
	 * to an empty title, no reset, no counter, no bounds and PRICE.
	 */
	constructor() : this("", false, false, null, null, RangeType.PRICE)

	// Returns -1 for an empty field, otherwise the entered value multiplied by 100
	private fun parsePrice(text: Editable?, max: Boolean): Long {
		// No-break spaces are removed before the empty check, so a field holding only those
		// characters counts as empty.
		if (text.toString().replace("\u00A0", "").isEmpty()) {
			return -1
		}

		return (text.toString()
			.replace("\u00A0", "")
			.toDouble() * 100).roundToLong()
	}

	override val currentResult: FilterDialogResult get() {
		return when (rangeType) {
			RangeType.PRICE -> {
				val priceFrom = parsePrice(minEditText?.text, max = false)
				val priceTo = parsePrice(maxEditText?.text, max = true)
				FilterDialogResult.PriceResult(priceFrom, priceTo)
			}
		}
	}

	override fun handleInvalid() {
		when (rangeType) {
			RangeType.PRICE -> {
				context?.showToast(R.string.filters_enter_correct_prices)
			}
		}
	}

	override fun handleReset() {
		when (rangeType) {
			RangeType.PRICE -> {
				minEditText?.setText(null)
				maxEditText?.setText(null)
			}
		}
	}

	override fun isDefault(): Boolean {
		return when(rangeType) {
			RangeType.PRICE -> minEditText?.text?.isEmpty() == true && maxEditText?.text?.isEmpty() == true
		}
	}

	override fun isValid(): Boolean {
		return when (rangeType) {
			RangeType.PRICE -> {
				val fromPrice = parsePrice(minEditText?.text, max = false)
				val toPrice = parsePrice(maxEditText?.text, max = true)
				// An empty upper bound always passes; otherwise it must be at least the lower one.
				// For example, 500 to 100 compares 10000 with 50000 and fails, and an empty lower
				// bound (-1) never blocks.
				toPrice == -1L || toPrice >= fromPrice
			}
		}
	}

	override fun onDestroyView() {
		textChangeDisposable?.dispose()
		minEditText = null
		maxEditText = null
		super.onDestroyView()
	}

	override fun prepareViews(root: View) {
		val fromEditText = root.findViewById<EditText>(R.id.min_et)
		val toEditText = root.findViewById<EditText>(R.id.max_et)
		minEditText = fromEditText
		maxEditText = toEditText

		when (rangeType) {
			RangeType.PRICE -> {
				PriceTextWatcher.setup("", toEditText, toEditText.currentTextColor)
				PriceTextWatcher.setup("", fromEditText, fromEditText.currentTextColor)

				// Disposing the old subscription first leaves only one listener if prepareViews
				// runs again.
				textChangeDisposable?.dispose()
				// The first two events from either field are dropped before onFilterValueChanged
				// is called. The stored bounds are filled in after this subscription starts, so
				// any changes they cause go through the same stream.
				textChangeDisposable = Observable.merge(
					fromEditText.afterTextChangeEvents(),
					toEditText.afterTextChangeEvents()
				)
					.skip(2)
					.subscribe { onFilterValueChanged() }

				if (!from.isNullOrEmpty()) {
					fromEditText.setText(from)
				}
				if (!to.isNullOrEmpty()) {
					toEditText.setText(to)
				}
			}
		}
	}

	override fun showKeyboard() {
		minEditText?.showKeyboard()
	}
}
