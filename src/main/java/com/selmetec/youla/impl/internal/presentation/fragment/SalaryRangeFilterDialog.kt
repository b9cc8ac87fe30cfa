/*
 * Implements a salary-range filter dialog with minimum and maximum amount fields and a row that
 * opens a salary-type picker. prepareViews binds the views, subscribes to edits in both fields and
 * fills them from the constructor values. After that, every edit reaches the base dialog through
 * onFilterValueChanged. Amounts are not stored: currentResult and isValid parse them from the
 * field text each time. selectedSalaryType changes only when the picker returns a result.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivityResultContract
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

internal class SalaryRangeFilterDialog(
    title: String,
    showReset: Boolean,
    showSearchCounter: Boolean,
    private val from: String? = null,
    private val to: String? = null,
    private var selectedSalaryType: SalaryType? = null
) : BaseFilterDialog(R.layout.filters_salary_range_dialog, title, showReset, showSearchCounter) {

    constructor() : this("", false, false)

    private var minEditText: EditTextComponent? = null
    private var maxEditText: EditTextComponent? = null
    private var salaryTypeText: TextComponent? = null
    private var salaryTypeLayout: ConstraintLayout? = null

    private var subscription: Disposable? = null

    private var salaryTypeLauncher: ActivityResultLauncher<SalaryType?>? = null

    /**
     * Clearing both fields counts as an edit, so the text subscription reports the change to the
     * base dialog.
     */
    override fun handleReset() {
        minEditText?.setText(null)
        maxEditText?.setText(null)
    }

    /**
     * Both bounds come from parsePrice, so an empty field gives -1 and "1 500" gives 150000. An
     * unset type is reported as MONTH.
     */
    override val currentResult: FilterDialogResult get() =
            FilterDialogResult.SalaryResult(parsePrice(minEditText?.text, false), parsePrice(maxEditText?.text, true), selectedSalaryType ?: SalaryType.MONTH)

    override fun handleInvalid() {
        context?.showToast(R.string.filters_enter_correct_prices)
    }

    override fun prepareViews(root: View) {
        minEditText = root.findViewById(R.id.min_et)
        maxEditText = root.findViewById(R.id.max_et)
        salaryTypeText = root.findViewById(R.id.salary_type_tc)
        salaryTypeLayout = root.findViewById(R.id.salary_type_cl)

        PriceTextWatcher.setup("", maxEditText!!, maxEditText!!.currentTextColor)
        PriceTextWatcher.setup("", minEditText!!, minEditText!!.currentTextColor)

        // Disposes any earlier subscription in case the views are prepared again, so only the
        // current fields feed onFilterValueChanged.
        subscription?.dispose()
        subscription = Observable.merge(minEditText!!.afterTextChangeEvents(), maxEditText!!.afterTextChangeEvents())
                .skip(2)
                .subscribe {
                    onTextChanged(it)
                }

        if (!from.isNullOrEmpty()) minEditText!!.setText(from)
        if (!to.isNullOrEmpty()) maxEditText!!.setText(to)
        salaryTypeText!!.text = getFrequencyText()

        salaryTypeLayout!!.setOnClickListener { openSalaryTypePicker() }
        // The picker result replaces the stored type and refreshes the row label.
        // openSalaryTypePicker launches the picker with the current type.
        salaryTypeLauncher =
                registerForActivityResult(SelectSalaryTypeActivityResultContract()) { salaryType ->
                    selectedSalaryType = salaryType
                    salaryTypeText!!.text = getFrequencyText()
                }
    }

    override fun showKeyboard() {
        minEditText?.showKeyboard()
    }

    /**
     * A null type shows the month label, which matches the MONTH fallback in currentResult.
     */
    private fun getFrequencyText(): String =
            when (selectedSalaryType) {
                SalaryType.DAY -> getString(R.string.select_salary_frequency_day)
                SalaryType.HOUR -> getString(R.string.select_salary_frequency_hour)
                SalaryType.MONTH -> getString(R.string.select_salary_frequency_month)
                null -> getString(R.string.select_salary_frequency_month)
            }

    private fun openSalaryTypePicker() {
        salaryTypeLauncher?.launch(selectedSalaryType)
    }

    /**
     * The subscription is disposed before the fields are nulled, so no late edit event runs
     * against cleared views.
     */
    override fun onDestroyView() {
        subscription?.dispose()
        minEditText = null
        maxEditText = null
        salaryTypeText = null
        salaryTypeLayout = null
        super.onDestroyView()
    }

    /**
     * An empty maximum (-1) always passes, and an empty minimum (-1) lets any maximum through. For
     * example, min 200 and max 150 give 15000 >= 20000, which fails.
     */
    override fun isValid(): Boolean {
        val min = parsePrice(minEditText?.text, false)
        val max = parsePrice(maxEditText?.text, true)
        return max == -1L || max >= min
    }

    /**
     * True only when both fields exist and hold no text. Once onDestroyView nulls the fields, this
     * returns false.
     */
    override fun isDefault(): Boolean = (minEditText?.text?.length == 0) && (maxEditText?.text?.length == 0)

    private fun onTextChanged(event: YUIEvent.AfterTextChange) {
        onFilterValueChanged()
    }

    // Strips the non-breaking spaces of the formatted input; -1 when empty, otherwise the amount in hundredths
    private fun parsePrice(text: Editable?, isTop: Boolean): Long =
            if (text.toString().replace("\u00A0", "").isEmpty()) -1L
            else (text.toString().replace("\u00A0", "").toDouble() * 100).toLong()
}
