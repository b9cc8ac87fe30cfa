/*
 * Range filter dialog that edits a price range in two text fields and turns them into a
 * PriceResult. Views exist only between prepareViews and onDestroyView, and only the PRICE range
 * type gets watchers and initial values. Every text change calls onFilterValueChanged, so the
 * reset action is enabled while either field has text. Inputs are parsed to hundredths, or -1 when
 * empty, both for validation and for the result.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.RangeType
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.showToast
import com.selmetec.youla.views.PriceTextWatcher
import kotlin.math.roundToLong

class RangeFilterDialog(
    title: String,
    showReset: Boolean,
    private val from: String?,
    private val to: String?,
    private val rangeType: RangeType
) : BaseFilterDialog(title, showReset) {
    private var min_et: EditText? = null
    private var max_et: EditText? = null

    /**
     * Called from the base dialog after the reset action is bound.
     */
    override fun prepareViews(root: View) {
        min_et = root.findViewById(R.id.min_et)
        max_et = root.findViewById(R.id.max_et)
        when (rangeType) {
            RangeType.PRICE -> {
                PriceTextWatcher.setup("", max_et!!, null, max_et!!.currentTextColor)
                PriceTextWatcher.setup("", min_et!!, null, min_et!!.currentTextColor)
                // Watchers are attached before the initial setText calls, so preset values
                // immediately update the reset action.
                min_et?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        onFilterValueChanged()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                })
                max_et?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        onFilterValueChanged()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                })
                // A null bound leaves the field empty.
                min_et?.setText(from)
                max_et?.setText(to)
            }
            else -> Unit
        }
    }

    /**
     * Drops the field references so the destroyed views are not held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        min_et = null
        max_et = null
    }

    override fun getLayoutRes() = R.layout.filters_range_dialog
    override fun isDefault(): Boolean = when (rangeType) {
        // Default only when both fields are empty; any text, even "0", counts as changed.
        RangeType.PRICE -> min_et?.text?.isEmpty() == true && max_et?.text?.isEmpty() == true
    }

    override fun handleReset() {
        when (rangeType) {
            RangeType.PRICE -> {
                // Clearing the fields fires the watchers, so the reset action becomes disabled
                // again.
                min_et?.setText(null)
                max_et?.setText(null)
            }
        }
    }

    /**
     * An empty max always passes. Example: min "100" gives 10000 and max "50" gives 5000, so it is
     * invalid; min empty (-1) with max "50" is valid.
     */
    override fun isValid(): Boolean = when (rangeType) {
        RangeType.PRICE -> {
            val from = min_et?.text.toLongPrice(isTop = false)
            val to = max_et?.text.toLongPrice(isTop = true)
            to == -1L || to >= from
        }
    }

    override fun handleInvalid() {
        when (rangeType) {
            // Skipped when the dialog is no longer attached to a context.
            RangeType.PRICE -> (context ?: return).showToast(R.string.enter_correct_prices)
        }
    }

    override fun buildResult(): FilterDialogResult {
        return when (rangeType) {
            RangeType.PRICE -> {
                // Example: min "1500.5" becomes 150050 and an empty max becomes -1, passed on as
                // is.
                val minPrice = min_et?.text.toLongPrice(false)
                val maxPrice = max_et?.text.toLongPrice(true)
                FilterDialogResult.PriceResult(minPrice, maxPrice)
            }
        }
    }

    /**
     * Focus goes to the minimum field.
     */
    override fun showKeyboard() {
        min_et?.showKeyboard()
    }

    // Empty input maps to -1; otherwise the price is returned in hundredths
    private fun Editable?.toLongPrice(isTop: Boolean) = if (toString().replace("\u00a0", "").isEmpty()) -1L
    else toString().replace("\u00a0", "").toDouble().times(100).roundToLong()
}
